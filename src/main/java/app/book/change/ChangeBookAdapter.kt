/*
 * Shows the books page by page and lets the user pick one as the current book. Each bound row gets
 * a ChangeBookModel: its selected flag is true when the row's bookId equals the view model's
 * current bookId. Its click callback saves that id, emits GoBack and broadcasts a widget update
 * intent.
 */
package app.book.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.taltarix.cashbook.data.models.db.book.Book
import androidx.databinding.DataBindingUtil
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.book.change.ChangeBookViewModel
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider

class ChangeBookAdapter(val changeBookViewModel: ChangeBookViewModel) :
    PagingDataAdapter<Book, ChangeBookViewHolder>(diffCallback) {


    companion object {
        /**
         * Rows are matched by bookId, so an edited book keeps its row and is only rebound.
         * Contents are compared with the Book's equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Book>() {
            override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
                return oldItem.bookId == newItem.bookId
            }

            override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holderChange: ChangeBookViewHolder, position: Int) {
        // getItem returns null for a placeholder while a page is loading, and such rows are left
        // unbound.
        getItem(position)?.let {
            val item = ChangeBookModel(
                it,
                changeBookViewModel.bookId.value == it.bookId
            ) {
                changeBookViewModel.sharedPreferencesHelper.setBookId(it.bookId)
                changeBookViewModel.mutableEvent.value = ChangeBookEvent.GoBack()
                changeBookViewModel.context.sendBroadcast(
                    AddTransactionWidgetProvider
                        .createUpdateIntent(changeBookViewModel.context)
                )
            }
            holderChange.binding.setItem(item)
            // Applies the binding at once, so a recycled row does not briefly show the previous
            // book.
            holderChange.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeBookViewHolder {
        return ChangeBookViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cell_book,
                parent,
                false
            )
        )
    }


}
