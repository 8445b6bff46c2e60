/*
 * Room access to the passbook_db table, often left-joined to the transactions table through
 * passbookId to learn whether an entry is linked to a cashbook transaction. The LiveData queries
 * emit again whenever the tables they read change, while the suspend and plain methods return a
 * single snapshot.
 */
package com.taltarix.cashbook.data.entities.passbook.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.taltarix.cashbook.data.entities.passbook.models.PassbookBank
import com.taltarix.cashbook.data.entities.passbook.models.PassbookTransaction
import com.taltarix.cashbook.data.entities.transaction.models.Transaction

@Dao
interface PassbookDao {

    /**
     * The LEFT JOIN keeps entries that have no linked transaction, with transactionId and
     * isCompleted null. Newest dateSent comes first, and updatedAt breaks ties.
     */
    @Query("SELECT p.*, t.id as transactionId, t.isCompleted as isCompleted FROM passbook_db p LEFT JOIN transactions t ON p.id = t.passbookId WHERE p.accountId NOT NULL AND p.deleted = 0 ORDER BY p.dateSent DESC, p.updatedAt DESC")
    fun getTransactions(): LiveData<List<PassbookTransaction>>

    /**
     * REPLACE overwrites any stored row that has the same id instead of failing the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(transactions: List<PassbookTransaction>)

    @Query("SELECT distinct category, senderName, senderLogo FROM passbook_db where senderName != 'Others' order by senderName")
    fun getDistinctBanks(): LiveData<List<PassbookBank>>

    /**
     * Returns null when the passbook id has no linked transaction in the given book.
     */
    @Query("SELECT t.id, isCompleted FROM passbook_db LEFT JOIN transactions t ON passbook_db.id = t.passbookId where bookId = :bookId AND passbook_db.id = :passbookId")
    suspend fun getCashbookTransaction(bookId: String, passbookId: String): Transaction?

    @Query("SELECT passbook_db.id FROM passbook_db LEFT JOIN transactions t ON passbook_db.id = t.passbookId where bookId = :bookId AND isCompleted = 1 AND passbookId NOT NULL AND accountId NOT NULL")
    fun addedTransactionsIds(bookId: String): LiveData<List<String>>

    /**
     * This is a plain blocking call, so it must run off the main thread. It hides the same rows
     * that getTransactions hides.
     */
    @Query("SELECT * FROM passbook_db WHERE accountId NOT NULL AND deleted = 0")
    fun getTransactionsNonLive(): List<PassbookTransaction>

    @Query("SELECT * FROM passbook_db WHERE id = :id")
    suspend fun getNonLiveEntry(id: String): PassbookTransaction?
}
