/*
 * Writes the edited name onto the stored book and signals the sheet that it was saved.
 */
package app.di.sheet

import com.taltarix.cashbook.ui.book.edit.EditBookViewModel

// Body of the coroutine started by EditBookViewModel.onSave.
suspend fun saveBookSuspend(viewModel: EditBookViewModel){
    // If no book matches the id, nothing is updated and no event is posted; a null bookId throws.
    viewModel.bookRepository.getBookNonLive(viewModel.bookId.value!!)?.apply{
        this.businessName = viewModel.bookName.value
        viewModel.bookRepository.updateBook(this)
        viewModel.mutableBook.value = EditBookEvent.SaveBookEvent()
    }
}
