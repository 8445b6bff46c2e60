/*
 * Signals the book-name sheet handles: closing, finished renaming, or opening book creation.
 */
package com.taltarix.cashbook.ui.book.edit

import event.UiEvent

sealed class EditBookEvent : UiEvent() {
    class Dismiss : EditBookEvent()
    class RenameDone : EditBookEvent()
    class NavigateToCreateBook : EditBookEvent()
}
