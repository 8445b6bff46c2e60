package app.passbook.filter2

import androidx.recyclerview.widget.RecyclerView
import com.taltarix.cashbook.databinding.CellPassbookFilterBinding

class FilterViewHolder(val binding: CellPassbookFilterBinding) : RecyclerView.ViewHolder(binding.root)
