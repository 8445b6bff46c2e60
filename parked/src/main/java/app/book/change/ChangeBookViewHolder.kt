package app.book.change

import androidx.recyclerview.widget.RecyclerView
import com.taltarix.cashbook.databinding.CellBookBinding

/**
 * Keeps the cell binding so each reused row can be rebound.
 */
class ChangeBookViewHolder(val binding: CellBookBinding) :
    RecyclerView.ViewHolder(binding.root)
