/*
 * Backs the delete-book confirmation. It loads the book's name, tracks whether the typed name
 * equals it, and on confirmation marks the book deleted and switches the app to a default current
 * book. isMatchingBookName is recomputed from both typedName and bookName, so a change to either
 * keeps it current. Deletion ends by posting OnDelete, which the fragment turns into navigation.
 */
package com.taltarix.cashbook.ui.book.delete

import analytics.AnalyticsHelper
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.book.repository.BookRepository
import com.taltarix.cashbook.data.entities.bookProperties.repository.BookPropertiesRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import localization.StringLocalizer
import tracking.BookDeleteConfirmed
import tracking.BookNameMatched

class DeleteBookViewModel @ViewModelInject constructor(
        internal val bookRepository: BookRepository,
        internal val analyticsHelper: AnalyticsHelper,
        private val bookPropertiesRepository: BookPropertiesRepository,
        private val stringLocalizer: StringLocalizer,
        sharedPreferencesHelper: SharedPreferencesHelper,
        @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    companion object {
        private const val BOOK_ID = "bookId"
    }

    val typedName: MutableLiveData<String> = MutableLiveData()
    val bookName: MutableLiveData<String> = MutableLiveData()
    val isMatchingBookName: MediatorLiveData<Boolean> = MediatorLiveData()

    private val _event = MutableLiveData<DeleteBookEvent>()
    val event: LiveData<DeleteBookEvent> = _event

    // Falls back to the currently selected book when no id was passed
    internal val bookId: String = savedStateHandle.get<String>(BOOK_ID) ?: sharedPreferencesHelper.getBookId()

    /**
     * Sources are attached only after bookName holds the loaded name, so no match check runs
     * before that name is in place.
     */
    init {
        viewModelScope.launch {
            val book = bookRepository.getBookNonLive(bookId)
            bookName.value = book.businessName
            isMatchingBookName.addSource(typedName, ::checkBookNameMatch)
            isMatchingBookName.addSource(bookName, ::onBookNameChanged)
        }
    }

    /**
     * The match is exact string equality. BookNameMatched is logged only on a change into true:
     * for a book named "Shop", typing "Sho" and then "Shop" logs once, and typing further and then
     * back to "Shop" logs again.
     */
    private fun checkBookNameMatch(s: String?) {
        val wasMatching = isMatchingBookName.value
        isMatchingBookName.value = (s == bookName.value)
        if (isMatchingBookName.value == true && wasMatching != isMatchingBookName.value){
            analyticsHelper.logEvent(BookNameMatched)
        }
    }

    /**
     * Recomputes the match when the book name changes, without logging anything.
     */
    private fun onBookNameChanged(s: String?) {
        isMatchingBookName.value = (s == typedName.value)
    }

    /**
     * Soft-deletes the book by setting deleted to 1. The event is posted last, so the fragment
     * navigates only after the current book and last-opened data have been refreshed.
     */
    fun onDeleteBookClicked() {
        viewModelScope.launch {
            val book = bookRepository.getBookNonLive(bookId)
            book.deleted = 1
            bookRepository.updateBook(book)
            analyticsHelper.logEvent(BookDeleteConfirmed)
            val defaultBookName = stringLocalizer.getString(R.string.my_business)
            bookRepository.refreshCurrentBook(defaultBookName)
            bookPropertiesRepository.updateLastOpened()
            showSnackbar(stringLocalizer.getString(R.string.delete_book_confirmed))
            _event.value = DeleteBookEvent.OnDelete()
        }
    }
}
