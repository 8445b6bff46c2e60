/*
 * One-shot events from the book picker: close it, or create a book.
 */
package app.book.change

import app.event.Event2

sealed class ChangeBookEvent : Event2() {
    class GoBack : ChangeBookEvent()
    class CreateBook : ChangeBookEvent()
}
