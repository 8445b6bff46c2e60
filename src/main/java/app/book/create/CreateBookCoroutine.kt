/*
 * Creates a book named bookName and stores the returned id in prefs as the current book. It then
 * broadcasts a widget update and tells the view model that the book was created.
 */
package app.book.create

import com.taltarix.cashbook.ui.book.create.CreateBookViewModel
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider

class CreateBookCoroutine(private val bookName: String, private val viewModel: CreateBookViewModel) {


    suspend fun execute() {
        val bookId = viewModel.bookRepository.addBook(bookName, null, null)
        viewModel.prefs.setBookId(bookId)
        viewModel.context.sendBroadcast(
            AddTransactionWidgetProvider.createUpdateIntent(
                viewModel.context
            )
        )
        viewModel.onBookCreated()
    }
}
