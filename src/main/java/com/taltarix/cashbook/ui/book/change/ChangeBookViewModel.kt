/*
 * Holds state for a screen that lists books. It reads the current book id from preferences once,
 * when the view model is built, and exposes every book from the repository as a paged flow. Events
 * go out through mutableEvent, which is exposed read-only as event.
 */
package com.taltarix.cashbook.ui.book.change

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.base.BaseViewModel
import app.book.change.ChangeBookEvent
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.models.db.book.Book
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import kotlinx.coroutines.flow.Flow

class ChangeBookViewModel(
    val bookRepository: BookRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val context: Context
) : BaseViewModel() {

    /**
     * Read once at construction, so a later change to the stored id does not show up here.
     */
    val bookId = sharedPreferencesHelper.getBookId()

    /**
     * Pages hold 100 books, and at most 400 stay in memory before old pages are dropped. cachedIn
     * keeps the loaded pages in viewModelScope, so a collector that resubscribes, for example
     * after rotation, reuses them instead of reloading.
     */
    var pagedBooks: Flow<PagingData<Book>> = Pager(
        PagingConfig(pageSize = 100, enablePlaceholders = false, maxSize = 400)
    ) {
        bookRepository.getPagedBooks()
    }.flow.cachedIn(viewModelScope)

    val mutableEvent = MutableLiveData<ChangeBookEvent>()
    val event: LiveData<ChangeBookEvent> = mutableEvent

    /**
     * Carries the same ChangeBookEvent type as mutableEvent but has no read-only view.
     */
    val mutableState = MutableLiveData<ChangeBookEvent>()
}
