/*
 * Events the edit-book sheet reacts to: dismiss, create a book, or save.
 */
package app.di.sheet

import app.event.Event2

sealed class EditBookEvent : Event2(){
    class DismissEvent : EditBookEvent()
    class CreateBookEvent : EditBookEvent()
    class SaveBookEvent : EditBookEvent()
}
