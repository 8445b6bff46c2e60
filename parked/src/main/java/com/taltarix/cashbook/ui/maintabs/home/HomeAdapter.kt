/*
 * Shows category-tagged transactions in a RecyclerView: ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, each holder is created with the locale flag and number formatter, and binding
 * hands it the item plus both click callbacks.
 */
package com.taltarix.cashbook.ui.maintabs.home

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import listeners.ItemClickListener
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransaction
import com.taltarix.cashbook.data.entities.transaction.models.Transaction
import com.taltarix.cashbook.ui.utils.NumberUtils

class HomeAdapter(
    private val isLocalized: Boolean,
    private val numberUtils: NumberUtils,
    private val transactionListItemClick: ItemClickListener<Transaction>,
    private val attachmentClick: (List<String>, String, String) -> Unit
) : ListAdapter<CategoryTransaction, HomeTransactionViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryTransaction>() {
            // Rows are matched by transaction id, so an edited transaction keeps its row and is
            // rebound instead of being removed and inserted.
            override fun areItemsTheSame(
                oldItem: CategoryTransaction,
                newItem: CategoryTransaction
            ): Boolean =
                oldItem.transaction.id == newItem.transaction.id

            // A row is redrawn when either the transaction content, per
            // Transaction.areContentSame, or the category differs.
            override fun areContentsTheSame(
                oldItem: CategoryTransaction,
                newItem: CategoryTransaction
            ): Boolean =
                Transaction.areContentSame(oldItem.transaction, newItem.transaction) && oldItem.category == newItem.category
        }
    }

    override fun onBindViewHolder(holder: HomeTransactionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, transactionListItemClick, attachmentClick)
    }

    /**
     * viewType is ignored, so every row uses the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTransactionViewHolder =
        HomeTransactionViewHolder.from(parent,isLocalized,numberUtils)
}
