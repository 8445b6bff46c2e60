/*
 * Holds the book name being typed and whether it is valid. isNameValid follows name and is true
 * only for non-blank text. createBook runs CreateBookCoroutine with the name and this view model
 * on viewModelScope, so the work is cancelled when the view model is cleared.
 */
package com.taltarix.cashbook.ui.book.create

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.book.create.CreateBookCoroutine
import kotlinx.coroutines.launch
import app.tracking.AnalyticsHelper
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper

class CreateBookViewModel(
    val bookRepository: BookRepository,
    val prefs: SharedPreferencesHelper,
    val analytics: AnalyticsHelper,
    val context: Context
) : BaseViewModel() {

    val name = MutableLiveData<String>()

    val isNameValid = MediatorLiveData<Boolean>()

    init {
        isNameValid.addSource(name) {
            // A name such as "   " gives false. isNameValid stays unset until name first gets a
            // value while the mediator is observed.
            isNameValid.value = it.isNotBlank()
        }
    }

    fun createBook(bookName: String) {
        viewModelScope.launch { CreateBookCoroutine(bookName, this@CreateBookViewModel).execute() }
    }

    /** A new book closes the create screen. */
    fun onBookCreated() = postRetry()
}
