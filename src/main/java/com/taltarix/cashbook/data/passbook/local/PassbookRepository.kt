package com.taltarix.cashbook.data.passbook.local

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.models.db.passbook.PassbookBank
import com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction
import com.taltarix.kytesdk.sms_models.Transaction

/**
 * The bank SMS transactions shown on the passbook tab, kept in the app's database.
 */
interface PassbookRepository {
    val distinctBanks: LiveData<List<PassbookBank>>

    fun getTransactions(): LiveData<List<PassbookTransaction>>

    /**
     * Passbook ids already added to the current book.
     */
    fun addedTransactions(): LiveData<List<String>>

    suspend fun insertEntries(transactions: List<Transaction>?)

    /**
     * Null when the passbook entry has no entry in the current book.
     */
    suspend fun getCashbookTransactionId(passbookId: String): String?

    suspend fun getNonLiveEntry(id: String): PassbookTransaction?
}
