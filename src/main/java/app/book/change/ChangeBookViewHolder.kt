/*
 * Holds a book cell's binding so the adapter can set its item.
 */
package app.book.change

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellBookBinding

class ChangeBookViewHolder(val binding: CellBookBinding) :
    RecyclerView.ViewHolder(binding.root)
