/*
 * Holds the CardBinding of a details-layout attachment row for rebinding.
 */
package app.attachments.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding

class AttachmentViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)
