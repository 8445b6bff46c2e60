package com.taltarix.cashbook.data.passbook.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltarix.cashbook.data.models.db.passbook.PassbookBank
import com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction

@Dao
interface PassbookDao {

    /**
     * Newest SMS first; soft-deleted rows are left out.
     */
    @Query("SELECT * FROM passbook_transactions WHERE deleted = 0 ORDER BY date DESC")
    fun getTransactions(): LiveData<List<PassbookTransaction>>

    /**
     * An incoming row whose id already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(transactions: List<PassbookTransaction>)

    @Query("SELECT DISTINCT sender_name, sender_logo FROM passbook_transactions WHERE deleted = 0 AND sender_name IS NOT NULL ORDER BY sender_name")
    fun getDistinctBanks(): LiveData<List<PassbookBank>>

    /**
     * Ids of the passbook rows already added to the book: an entry made from an SMS keeps the
     * passbook id in sms_hash.
     */
    @Query("SELECT sms_hash FROM transaction_entries WHERE book_id = :bookId AND deleted = 0 AND sms_hash IS NOT NULL")
    fun addedTransactionsIds(bookId: String): LiveData<List<String>>

    /**
     * Blocking query; call it off the main thread.
     */
    @Query("SELECT * FROM passbook_transactions WHERE deleted = 0")
    fun getTransactionsNonLive(): List<PassbookTransaction>

    @Query("SELECT * FROM passbook_transactions WHERE id = :id")
    suspend fun getNonLiveEntry(id: String): PassbookTransaction?

    /**
     * Id of the book's entry made from this passbook row, or null when it was not added.
     */
    @Query("SELECT id FROM transaction_entries WHERE book_id = :bookId AND sms_hash = :passbookId AND deleted = 0 LIMIT 1")
    suspend fun getCashbookTransactionId(bookId: String, passbookId: String): String?
}
