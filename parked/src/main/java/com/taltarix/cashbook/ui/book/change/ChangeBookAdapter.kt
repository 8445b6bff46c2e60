/*
 * Feeds paged BookChooseDTO items into ChangeBookItemViewHolder rows built from item_book. Every
 * row gets the same shared action handler. The diff callback tells PagingDataAdapter how to match
 * old and new pages so it can compute row changes.
 */
package com.taltarix.cashbook.ui.book.change

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.book.models.BookChooseDTO

class ChangeBookAdapter(private val changeBookItemActions: ChangeBookItemActions) :
    PagingDataAdapter<BookChooseDTO, ChangeBookItemViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ChangeBookItemViewHolder, position: Int) {
        with(holder) {
            // getItem returns null for a placeholder that is not loaded yet. That row is left
            // unbound until the real item arrives.
            getItem(position)?.let {
                bind(
                    data = it,
                    actions = changeBookItemActions
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChangeBookItemViewHolder.from(parent, R.layout.item_book)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BookChooseDTO>() {

            // Rows are matched by bookId. For example, a renamed book with the same id counts as
            // the same row, and the content check below then rebinds it in place.
            override fun areItemsTheSame(
                oldItem: BookChooseDTO,
                newItem: BookChooseDTO
            ) = oldItem.bookId == newItem.bookId

            // Uses equals on the DTO, so any changed field counts as a content change.
            override fun areContentsTheSame(
                oldItem: BookChooseDTO,
                newItem: BookChooseDTO
            ) = oldItem == newItem
        }
    }
}
