/*
 * Contract for reading stored passbook entries and saving SDK transactions. Writes take SDK models
 * and reads return Room models. The book-scoped calls work on the book that is current when they
 * are called.
 */
package com.taltarix.cashbook.data.entities.passbook.repository

import androidx.lifecycle.LiveData

import com.taltarix.cashbook.data.entities.passbook.models.PassbookBank
import com.taltarix.cashbook.data.entities.passbook.models.PassbookTransaction

interface PassbookRepository {

    fun getTransactions(): LiveData<List<PassbookTransaction>>

    fun getDistinctBanks(): LiveData<List<PassbookBank>>

    fun addedTransactions(): LiveData<List<String>>

    suspend fun insertEntries(transactions: List<com.taltarix.kytesdk.model.Transaction>)

    suspend fun getCashbookTransactionId(passbookId: String): com.taltarix.cashbook.data.entities.transaction.models.Transaction?

    suspend fun getNonLiveEntry(id: String): PassbookTransaction?

}
