/*
 * Declares the one UI event the delete-book screen emits once deletion has finished.
 */
package com.taltarix.cashbook.ui.book.delete

import event.UiEvent

sealed class DeleteBookEvent : UiEvent() {
    class OnDelete : DeleteBookEvent()
}
