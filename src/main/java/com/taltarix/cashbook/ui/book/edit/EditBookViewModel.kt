/*
 * Holds state for editing a book: the current book id, read from preferences at construction, a
 * paged flow of all books, the name being typed, and whether saving is allowed. isSaveEnabled
 * follows bookName and is true only for non-blank text. onSave runs saveBookSuspend with this view
 * model on viewModelScope. mutableBook is exposed read-only as book.
 */
package com.taltarix.cashbook.ui.book.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.base.BaseViewModel
import app.di.sheet.EditBookEvent
import app.di.sheet.saveBookSuspend
import kotlinx.coroutines.launch
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.models.db.book.Book
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import kotlinx.coroutines.flow.Flow

class EditBookViewModel(
    val bookRepository: BookRepository,
    sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel() {

    val bookId = sharedPreferencesHelper.getBookId()

    /**
     * Uses the same paging settings as the change-book list: 100 per page, up to 400 kept, cached
     * in viewModelScope.
     */
    var pagedBooks: Flow<PagingData<Book>> = Pager(
        PagingConfig(pageSize = 100, enablePlaceholders = false, maxSize = 400)
    ) {
        bookRepository.getPagedBooks()
    }.flow.cachedIn(viewModelScope)

    val bookName = MutableLiveData<String>()

    val isSaveEnabled = MediatorLiveData<Boolean>()

    val mutableBook = MutableLiveData<EditBookEvent>()
    val book: LiveData<EditBookEvent> = mutableBook

    init {
        isSaveEnabled.addSource(bookName) {
            // Whitespace-only input such as "  " gives false, so saving stays off until the name
            // has a visible character.
            isSaveEnabled.value = it.isNotBlank()
        }
    }

    fun onSave() {
        viewModelScope.launch { saveBookSuspend(this@EditBookViewModel) }
    }
}
