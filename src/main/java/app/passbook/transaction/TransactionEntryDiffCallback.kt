/*
 * Diffs TransactionEntry lists for the adapter: two entries are the same row when their
 * transaction ids match. The row is rebound when TransactionEntry.equals finds any change in the
 * transaction, its position flags or the selection field.
 */
package app.passbook.transaction

import androidx.recyclerview.widget.DiffUtil

class TransactionEntryDiffCallback : DiffUtil.ItemCallback<TransactionEntry>() {
    override fun areItemsTheSame(oldItem: TransactionEntry, newItem: TransactionEntry): Boolean {
        return oldItem.transaction.id == newItem.transaction.id
    }

    override fun areContentsTheSame(oldItem: TransactionEntry, newItem: TransactionEntry): Boolean {
        return oldItem == newItem
    }
}
