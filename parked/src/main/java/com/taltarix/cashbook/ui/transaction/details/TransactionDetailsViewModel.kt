package com.taltarix.cashbook.ui.transaction.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.component.AmountFormatter
import app.tracking.AnalyticsHelper
import app.ui.base.BaseViewModel
import app.transaction.details.TransactionDetailsNavigation
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository

class TransactionDetailsViewModel(
    val transactionRepository: TransactionRepository,
    private val numberUtils: AmountFormatter,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    @Suppress("UnusedPrivateMember") private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    /**
     * Both are set by the fragment in configureBinding; until then the id is empty and editing is
     * allowed.
     */
    var entryId: String = ""
    var allowEdit = true
    /**
     * Read once at construction, so a later preference change is not picked up by this instance.
     */
    val localizeNumbers = sharedPreferencesHelper.localizeNumbers()

    private val mutableEvents = MutableLiveData<TransactionDetailsNavigation>()
    val events: LiveData<TransactionDetailsNavigation> get() = mutableEvents

    val errorMessage = MediatorLiveData<String>()
    val successMessage = MediatorLiveData<String>()
    /**
     * A var so the fragment can replace it with the repository's LiveData; the initial instance
     * holds no value.
     */
    var transaction: LiveData<Transaction> = MutableLiveData()
}
