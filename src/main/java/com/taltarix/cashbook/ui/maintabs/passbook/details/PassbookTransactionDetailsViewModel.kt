package com.taltarix.cashbook.ui.maintabs.passbook.details

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import ui.passbook.details.DetailsEvent
import com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.passbook.local.PassbookRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository

class PassbookTransactionDetailsViewModel @ViewModelInject constructor(
    private val transactionRepository: TransactionRepository,
    val passbookRepository: PassbookRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
) : BaseViewModel() {

    private val _events = MutableLiveData<DetailsEvent>()
    val events: LiveData<DetailsEvent>
        get() = _events

    private val _isLoading = MutableLiveData<Boolean>()
    @JvmField val isLoading3: LiveData<Boolean> = _isLoading
    /**
     * Read once when the view model is created, so a later change to this preference is not seen
     * here.
     */
    val localizeNumbers = sharedPreferencesHelper.localizeNumbers()
    private lateinit var transaction: PassbookTransaction

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    var passbookTransactionRecord: Transaction? = null

    /**
     * Sets the value directly, so this must run on the main thread. The Dismiss event stays held
     * and is delivered again to a new observer.
     */
    fun postNavigationEvent() {
        _events.value = DetailsEvent.Dismiss()
    }
}
