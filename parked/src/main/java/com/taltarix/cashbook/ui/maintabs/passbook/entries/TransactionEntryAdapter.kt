/*
 * Feeds TransactionEntry rows to a RecyclerView through ListAdapter. ListAdapter diffs each
 * submitted list using the callback below and binds every visible row with the same
 * PassbookViewModel.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.entries

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.taltarix.cashbook.ui.maintabs.passbook.main.vm.PassbookViewModel

class TransactionEntryAdapter(
    private val viewModel: PassbookViewModel
) : ListAdapter<TransactionEntry, TransactionViewHolder>(PassbookItemDiffCallback()) {
  override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
    holder.bind(getItem(position), viewModel)
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): TransactionViewHolder {
    return TransactionViewHolder.from(parent)
  }

  companion object {
    class PassbookItemDiffCallback :
        DiffUtil.ItemCallback<TransactionEntry>() {
      override fun areItemsTheSame(
          oldItem: TransactionEntry,
          newItem: TransactionEntry
      ): Boolean {
        // Two rows count as the same item when their transactions share an id, so a changed entry
        // is updated in place rather than removed and inserted.
        return oldItem.transaction.id == newItem.transaction.id
      }

      override fun areContentsTheSame(
          oldItem: TransactionEntry,
          newItem: TransactionEntry
      ): Boolean {
        // Uses data-class equality across transaction, isFirst, isLast and the isSelected holder.
        // Any difference causes the row to be rebound.
        return oldItem == newItem
      }
    }
  }
}
