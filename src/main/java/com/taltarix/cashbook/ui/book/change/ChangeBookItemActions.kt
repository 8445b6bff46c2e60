/*
 * Callbacks that a book row uses for clicks, selection state and label text. The adapter passes
 * one implementation to every row.
 */
package com.taltarix.cashbook.ui.book.change

import android.content.Context
import com.taltarix.cashbook.data.entities.book.models.BookChooseDTO

interface ChangeBookItemActions {
    fun onDeleteClick(bookId: String)
    fun onEditClick(bookId: String)
    fun onPopupShow()
    fun onSwitchBook(bookId: String, context: Context)
    fun isSelected(bookId: String): Boolean
    /**
     * Takes a Context because the label is built from app resources.
     */
    fun getLastOpenedString(book: BookChooseDTO, context: Context): String
}
