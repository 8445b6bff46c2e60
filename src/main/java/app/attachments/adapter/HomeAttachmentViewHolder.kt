/*
 * Holds the CardBinding2 of a home-layout attachment row for rebinding.
 */
package app.attachments.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding2

class HomeAttachmentViewHolder(val binding: CardBinding2) : RecyclerView.ViewHolder(binding.root)
