/*
 * Row state for a book cell: the book, its selection flag and its click action.
 */
package app.book.change

import com.taltarix.cashbook.data.models.db.book.Book

class ChangeBookModel(
    var book: Book,
    var isSelected: Boolean,
    var onItemSelected: () -> Unit
)
