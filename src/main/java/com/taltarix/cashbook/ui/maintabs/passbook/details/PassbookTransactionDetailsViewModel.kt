/*
 * Holds the state of a passbook transaction details screen: a dismiss event stream, a cashbook
 * flag, a message and the transaction being shown. Each read-only LiveData is the same object as a
 * mutable field, so writing the mutable field is what observers see.
 */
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
    val transactionRepository: TransactionRepository,
    val passbookRepository: PassbookRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
) : BaseViewModel() {

    @JvmField val mutableEvents2 = MutableLiveData<DetailsEvent>()
    val events2: LiveData<DetailsEvent>
        get() = mutableEvents2

    val addedToCashbook = MutableLiveData<Boolean>()
    /**
     * isLoading3 is the same object as addedToCashbook, so its observers get every value set on
     * addedToCashbook.
     */
    @JvmField val isLoading3: LiveData<Boolean> = addedToCashbook
    val localizeNumbers = sharedPreferencesHelper.localizeNumbers()
    /**
     * Must be assigned before the first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transaction: PassbookTransaction

    val message = MutableLiveData<String>()
    @JvmField val title: LiveData<String> = message

    @JvmField var passbookTransactionRecord: Transaction? = null

    fun postNavigationEvent() {
        // Uses setValue, so it must be called on the main thread.
        mutableEvents2.value = DetailsEvent.Dismiss()
    }
}
