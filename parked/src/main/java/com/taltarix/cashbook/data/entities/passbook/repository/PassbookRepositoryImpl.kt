/*
 * Turns SDK transactions into passbook rows and serves stored rows back. Each incoming transaction
 * gets an id hashed from its message and timestamp and has its JSON details parsed. It is written
 * only when it is new or differs from the stored visible rows. Book-scoped calls read the book id
 * from shared preferences at call time, so the LiveData from addedTransactions stays bound to the
 * book that was current then.
 */
package com.taltarix.cashbook.data.entities.passbook.repository

import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.taltarix.cashbook.data.entities.passbook.local.PassbookDao
import com.taltarix.cashbook.data.entities.passbook.models.PassbookBank
import com.taltarix.cashbook.data.entities.passbook.models.PassbookDetails
import com.taltarix.cashbook.data.entities.passbook.models.PassbookTransaction
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.ui.maintabs.passbook.entries.TransactionEntry
import com.taltarix.kytesdk.model.Transaction

import ja.e_2

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import na.f_2
import na.g_2
import na.r_2
import na.t_2

class PassbookRepositoryImpl(
    private val passbookDao: PassbookDao,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : PassbookRepository {

    override fun getTransactions(): LiveData<List<PassbookTransaction>> {
        return passbookDao.getTransactions()
    }

    override fun getDistinctBanks(): LiveData<List<PassbookBank>> {
        return passbookDao.getDistinctBanks()
    }

    override fun addedTransactions(): LiveData<List<String>> {
        return passbookDao.addedTransactionsIds(sharedPreferencesHelper.getBookId())
    }

    /**
     * Runs on the IO dispatcher because getEntriesFromSDK calls the blocking
     * getTransactionsNonLive. When nothing is new or changed, no write is made.
     */
    override suspend fun insertEntries(transactions: List<Transaction>) = withContext(Dispatchers.IO) {
        val finalData: List<PassbookTransaction> = getEntriesFromSDK(transactions)
        if (finalData.isNotEmpty()) {
            passbookDao.insertEntries(finalData)
        }
    }

    private fun getEntriesFromSDK(transactions: List<Transaction>): List<PassbookTransaction> {
        // Compares the content of new transactions with the old
        // Stores only those changed transactions
        val finalData: MutableList<PassbookTransaction> = mutableListOf()

        // This is read once, before the loop. It holds only rows that have an accountId and
        // deleted = 0, so an incoming entry whose stored copy is deleted or lacks an accountId
        // counts as new and is written again.
        val oldData = passbookDao.getTransactionsNonLive()

        transactions.forEach {
            val gson = Gson()
            val jsonInString = it.details
            val details = gson.fromJson(jsonInString, PassbookDetails::class.java)
            // The hash input joins message and updatedAt with a space. A null message becomes the
            // text "null", and two messages with the same text and time share one id.
            val rawSMS = "${it.message} ${it.updatedAt}"
            val hash = try {
                val bytes = rawSMS.toByteArray()
                val md = MessageDigest.getInstance("MD5")
                md.update(bytes)
                val digest = md.digest()
                val result = StringBuilder()
                for (b in digest) {
                    // Masking with 0xFF turns a negative byte into 0..255, and a single digit gets
                    // a leading zero. For example, byte 10 gives "a" then "0a", and byte -1 gives
                    // "ff". The 16-byte digest therefore always yields 32 hex characters.
                    val appended = Integer.toHexString(0xFF and b.toInt())
                    result.append(if (appended.length == 1) "0$appended" else appended)
                }
                result.toString()
            } catch (exception: NoSuchAlgorithmException) {
                val throwable = Exception("Couldn't generate MD5 for $rawSMS")
                // Reports the failure as a non-fatal crash
                val controller: r_2 = e_2.a().a.f
                val thread = Thread.currentThread()
                val timestamp = System.currentTimeMillis()
                val worker: f_2 = controller.e
                worker.b(g_2(worker, t_2(controller, timestamp, throwable, thread)))
                exception.printStackTrace()
                null
            }
            // A null hash drops only this transaction; the rest of the batch is still processed.
            if (hash != null) {
                val amount: Double = TransactionEntry.getPassbookAmount(details.amount, it.label, hash)
                val passbookTransaction = PassbookTransaction().apply {
                    id = hash
                    accountId = it._id
                    category = it.category
                    label = it.label
                    accountNumber = details.accountNo
                    senderName = it.senderName
                    senderLogo = it.senderLogo
                    message = it.message
                    this.details = details
                    dateSent = it.updatedAt
                    this.amount = amount
                    // Inside apply, it still names the SDK transaction, so this sets dirty on the
                    // incoming object, not on the new row.
                    it.dirty = 1
                    updatedAt = it.updatedAt
                    address = it.address ?: ""
                    subAddress = it.subAddress ?: ""
                }
                // This is a linear search per incoming item, so the cost grows with the size of
                // both lists.
                val entry = oldData.find { t -> t.id == passbookTransaction?.id }
                // Skipping identical entries avoids a Room write, which in turn avoids waking the
                // LiveData observers for nothing.
                if (entry == null || !PassbookTransaction.isContentTheSame(passbookTransaction, entry)) {
                    passbookTransaction.let { transaction -> finalData.add(transaction) }
                }
            }
        }
        return finalData
    }

    /**
     * The current book id is read fresh from preferences on each call.
     */
    override suspend fun getCashbookTransactionId(passbookId: String): com.taltarix.cashbook.data.entities.transaction.models.Transaction? {
        return passbookDao.getCashbookTransaction(sharedPreferencesHelper.getBookId(), passbookId)
    }

    override suspend fun getNonLiveEntry(id: String): PassbookTransaction? {
        return passbookDao.getNonLiveEntry(id)
    }
}
