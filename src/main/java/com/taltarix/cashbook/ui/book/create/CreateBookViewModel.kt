package com.taltarix.cashbook.ui.book.create

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.tracking.AnalyticsHelper
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper

class CreateBookViewModel(
    val bookRepository: BookRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val analyticsHelper: AnalyticsHelper,
    val context: Context
) : BaseViewModel() {

    val bookName = MutableLiveData<String>()

    val isSaveEnabled = MediatorLiveData<Boolean>()

    init {
        isSaveEnabled.addSource(bookName) {
            isSaveEnabled.value = it.isNotBlank()
        }
    }
}
