/*
 * Holds the details screen's state. The fragment sets entryId and allowEdit and then assigns
 * transaction, and each assignment rewires two MediatorLiveData objects: successMessage carries
 * the formatted amount and errorMessage the formatted date of whatever that LiveData emits.
 */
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
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionDetailsViewModel(
    val transactionRepository: TransactionRepository,
    private val numberUtils: AmountFormatter,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    var entryId: String = ""
    var allowEdit = true
    val localizeNumbers = sharedPreferencesHelper.localizeNumbers()

    val navigation = MutableLiveData<TransactionDetailsNavigation>()

    val errorMessage = MediatorLiveData<String>()
    val successMessage = MediatorLiveData<String>()
    var transaction: LiveData<Transaction> = MutableLiveData()
        set(value) {
            // The header texts follow the entry shown: the amount, and the day it is entered on.
            successMessage.removeSource(field)
            // Removing the old source first stops a replaced entry from still updating the texts,
            // and keeps addSource from receiving the same LiveData twice.
            errorMessage.removeSource(field)
            field = value
            successMessage.addSource(value) { successMessage.value = numberUtils.format2(it?.amount) }
            errorMessage.addSource(value) { errorMessage.value = it?.let { tx -> entryDate(tx.date) } }
        }

    private fun entryDate(date: String): String {
        // Stored dates are read as year-month-day in Locale.US, and a null parse result returns
        // the raw string unchanged.
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date) ?: return date
        // Output is day, short month name, then year: day 05 of month 03 prints as 05 Mar followed
        // by the year under Locale.US. With localizeNumbers on, the device locale picks the month
        // name and the digits.
        return SimpleDateFormat("dd MMM yyyy", if (localizeNumbers) Locale.getDefault() else Locale.US).format(parsed)
    }
}
