/*
 * Lists the one-off events the book-picker sheet can emit: close the sheet, or navigate. Each
 * destination is built from a HomeContainerFragment action, so the observer can navigate using
 * direction without knowing which screen it targets.
 */
package com.taltarix.cashbook.ui.book.change

import androidx.navigation.NavDirections
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragmentDirections
import event.UiEvent

sealed class ChangeBookEvent : UiEvent() {

    class Dismiss : ChangeBookEvent()

    data class Navigate(val destination: ChangeBookDestination) : ChangeBookEvent()

    sealed class ChangeBookDestination(val direction: NavDirections) {

        class CreateBook : ChangeBookDestination(HomeContainerFragmentDirections.actionHomeContainerFragmentToCreateBook())
        /**
         * The bookId is baked into the generated directions when the destination is built.
         */
        class EditBook(bookId: String) : ChangeBookDestination(HomeContainerFragmentDirections.actionHomeContainerFragmentToEditBook(bookId))
        class DeleteBook(bookId: String) : ChangeBookDestination(HomeContainerFragmentDirections.actionHomeContainerFragmentToDeleteBook(bookId))

    }

}
