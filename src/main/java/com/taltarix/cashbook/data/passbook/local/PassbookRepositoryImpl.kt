package com.taltarix.cashbook.data.passbook.local

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.models.db.passbook.PassbookBank
import com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.kytesdk.sms_models.Transaction
import com.taltarix.kytesdk.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.security.MessageDigest

class PassbookRepositoryImpl(
    private val passbookDao: PassbookDao,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : PassbookRepository {

    override val distinctBanks: LiveData<List<PassbookBank>>
        get() = passbookDao.getDistinctBanks()

    override fun getTransactions(): LiveData<List<PassbookTransaction>> = passbookDao.getTransactions()

    // The book id is read once; the returned LiveData keeps following that book.
    override fun addedTransactions(): LiveData<List<String>> =
        passbookDao.addedTransactionsIds(sharedPreferencesHelper.bookIdValue)

    /**
     * Stores the SMS engine's transactions; an SMS keeps its id (the MD5 of its text and time)
     * across loads, so a reload overwrites the stored row.
     */
    override suspend fun insertEntries(transactions: List<Transaction>?) = withContext(Dispatchers.IO) {
        val entries = transactions.orEmpty().map {
            PassbookTransaction().apply {
                id = MessageDigest.getInstance("MD5").digest("${it.message} ${it.updatedAt}".toByteArray())
                    .joinToString("") { b -> "%02x".format(b) }
                accountId = it._id
                accountNumber = it.accountNumber
                date = it.updatedAt
                // A debit is money out of the account, so it becomes a cash-out amount.
                amount = Utility.formatCurrency(JSONObject(it.details ?: "{}").optString("amount")).toDouble() *
                    (if (PassbookTransaction.isDebit(it.label)) -1 else 1)
                senderName = it.senderName
                senderLogo = it.senderLogo
                message = it.message
                details = it.details ?: ""
                category = it.category
                label = it.label
            }
        }
        if (entries.isNotEmpty()) passbookDao.insertEntries(entries)
    }

    override suspend fun getCashbookTransactionId(passbookId: String): String? =
        passbookDao.getCashbookTransactionId(sharedPreferencesHelper.bookIdValue, passbookId)

    override suspend fun getNonLiveEntry(id: String): PassbookTransaction? = passbookDao.getNonLiveEntry(id)
}
