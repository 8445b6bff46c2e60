/*
 * Room DAO for rows that link a transaction to a category, with dirty-flag bookkeeping for sync.
 * Writes go through insert, which updates the existing row for a transaction or adds a new one.
 * Delete only marks a row deleted and dirty, while hardDelete removes it. Sync code can read dirty
 * rows, clear the flag on rows last touched at or before a given time, and read the highest server
 * sequence for a book.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransactionCrossRef
import com.taltarix.cashbook.data.IdGenerator

@Dao
interface CategoryTransactionDao {

    @Query("SELECT * FROM categories_transactions WHERE transaction_id = :transactionId")
    fun getEntry(transactionId: String): CategoryTransactionCrossRef?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntry(categoryTransactionCrossRef: CategoryTransactionCrossRef)

    /**
     * Runs the check and the write in one transaction, so no other write can land between them.
     * The lookup uses the transaction id alone, so an existing link is rewritten in place,
     * category included, instead of gaining a second row. The update path stamps the current time
     * as client_updated_time, but the insert path keeps the caller's updatedAt.
     */
    @Transaction
    suspend fun insert(categoryTransactionCrossRef: CategoryTransactionCrossRef) {
        if (getEntry(categoryTransactionCrossRef.transactionId) != null) {
            updateEntry(
                categoryTransactionCrossRef.transactionId,
                categoryTransactionCrossRef.categoryId,
                categoryTransactionCrossRef.serverSeq,
                categoryTransactionCrossRef.deleted,
                categoryTransactionCrossRef.dirty,
                IdGenerator.currentTimeInMillis()
            )
        } else {
            insertEntry(categoryTransactionCrossRef)
        }
    }

    @Query(
        "UPDATE categories_transactions SET " +
                "transaction_id = :transactionId, " +
                "category_id = :categoryId, " +
                "server_seq = :serverSeq, " +
                "deleted = :deleted, " +
                "dirty = :dirty, " +
                "client_updated_time = :millis WHERE transaction_id = :transactionId"
    )
    suspend fun updateEntry(
        transactionId: String,
        categoryId: String,
        serverSeq: Long,
        deleted: Boolean,
        dirty: Boolean,
        millis: Long
    )

    @Query("SELECT * FROM categories_transactions WHERE dirty = 1")
    fun dirtyEntries(): List<CategoryTransactionCrossRef>

    @Query("SELECT COUNT(*) FROM categories_transactions WHERE dirty = 1")
    fun dirtyEntriesCount(): Int

    /**
     * Clears dirty only on rows whose client_updated_time is at or before updatedAt, so rows
     * edited after that moment stay dirty for the next sync. Returns the number of rows changed.
     */
    @Query("UPDATE categories_transactions SET dirty = 0 WHERE client_updated_time <= :updatedAt")
    fun setNonDirty(updatedAt: Long): Int

    @Query("SELECT MAX(server_seq) FROM categories_transactions WHERE transaction_id IN (SELECT id FROM transaction_entries WHERE book_id = :bookId)")
    fun serverSeq(bookId: String): Long

    @Query(
        "UPDATE categories_transactions SET" +
                " deleted = 1, " +
                "dirty = 1, " +
                "client_updated_time= :millis " +
                "WHERE transaction_id = :transactionId"
    )
    suspend fun delete(transactionId: String, millis: Long)


    @Query("DELETE FROM categories_transactions WHERE transaction_id = :transactionId")
    suspend fun hardDelete(transactionId: String)

}
