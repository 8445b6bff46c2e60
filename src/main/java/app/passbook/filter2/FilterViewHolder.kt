/*
 * Holds the inflated filter cell binding so that FilterAdapter can set its item and view model on
 * every bind.
 */
package app.passbook.filter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PassbookFilterItemBinding as CellPassbookFilterBinding

class FilterViewHolder(val binding: CellPassbookFilterBinding) : RecyclerView.ViewHolder(binding.root)
