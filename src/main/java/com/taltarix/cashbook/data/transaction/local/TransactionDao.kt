package com.taltarix.cashbook.data.transaction.local

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.taltarix.cashbook.data.models.db.transaction.MinMaxDate
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity

@Dao
interface TransactionDao {

    /**
     * REPLACE deletes any row with the same primary key and inserts this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntry(transaction: Transaction)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllEntries(transactions: List<Transaction>)

    @Query("SELECT * FROM Transaction_ WHERE entryId = :id AND isDeleted = 0")
    fun getEntry(id: String): LiveData<Transaction>

    @Query("SELECT * FROM Transaction_ WHERE entryId = :id AND isDeleted = 0")
    suspend fun getNonLiveEntry(id: String): Transaction

    /**
     * observedEntities is required because Room cannot read table names from a raw query. Without
     * it the LiveData would never re-query when Transaction_ changes.
     */
    @RawQuery(observedEntities = [Transaction::class])
    fun getRawList(query: SupportSQLiteQuery): LiveData<List<TransactionDailyEntity>>

    /**
     * This is not suspend and not live, so it blocks the caller. Call it off the main thread.
     */
    @RawQuery(observedEntities = [Transaction::class])
    fun getRawListNonLive(query: SupportSQLiteQuery): List<TransactionDailyEntity>

    /**
     * Returns null when the book has no non-deleted entry on that date.
     */
    @Query("SELECT * FROM Transaction_ WHERE bookId = :bookId AND date = :date AND isDeleted = 0")
    fun isCashRegisterEntryExist(bookId: String, date: String): Transaction?

    @Query("SELECT MIN(serverSeq) as minServerSeq, MAX(serverSeq) as maxServerSeq FROM Transaction_ WHERE bookId = :bookId AND isDeleted = 0")
    fun getMinMaxDate(bookId: String): MinMaxDate

    /**
     * Bounds are inclusive and compared as strings, so dates must use a format that sorts
     * lexicographically. This query is not limited to one book.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM Transaction_ WHERE date >= :startDate and date<=:endDate and isDeleted = 0)")
    fun hasEntries(
        bookId: String,
        date: String
    ): LiveData<Boolean>

    @Query("SELECT COUNT(*) FROM Transaction_ WHERE isDeleted = 0")
    fun getEntriesCountLive(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM Transaction_ WHERE isDeleted = 0")
    suspend fun getEntriesCount(): Int

    /**
     * Select all transactions between the start and end date, sorted chronologically (date or time based).
     * @param startDate the start date
     * @param endDate   the end date
     * @return all transactions between the two dates
     */
    @Query("SELECT * FROM Transaction_ WHERE server_seq >= :startDate and server_seq<=:endDate and isDeleted = 0 " +
        "ORDER BY server_seq ASC")
    fun getEntriesWithDateNonLive(
        bookId: String,
        date: String
    ): List<Transaction>

    /**
     * Select all transactions between the start and end date, sorted chronologically (date or time based).
     * @param startDate the start date
     * @param endDate   the end date
     * @return all transactions between the two dates
     */
    @Query("SELECT * FROM Transaction_ WHERE server_seq >= :startDate and server_seq<=:endDate and isDeleted = 0 " +
        "ORDER BY server_seq ASC")
    fun getEntriesWithDate(
        bookId: String,
        date: String
    ): LiveData<List<Transaction>>

    /**
     * Select all transactions between the start and end date, sorted chronologically (date or time based).
     * @param startDate the start date
     * @param endDate   the end date
     * @return all transactions between the two dates
     */
    @Query("SELECT * FROM Transaction_ WHERE server_seq >= :startDate and server_seq<=:endDate and isDeleted = 0 " +
        "ORDER BY server_seq ASC")
    fun getPagedEntriesWithDate(
        bookId: String,
        date: String
    ): PagingSource<Int, Transaction>

    @Update
    suspend fun updateEntry(transaction: Transaction)

    @Update
    fun updateEntries(transaction: List<Transaction>)

    /**
     * Sets the flag and serverSeq by id without loading the row. Unlike the reads here, it also
     * touches soft-deleted rows.
     */
    @Query("Update Transaction_ Set isDirtyEntry = :status,serverSeq = :serverSeq Where entryId = :id ")
    suspend fun updateEntry(id: String, status: Int, updatedAt: Long)

    /**
     * Returns at most two rows, one per distinct day, earliest first. A size of 2 means entries
     * span at least two days, and an empty list means there are no entries.
     */
    @Query("SELECT date(date) AS fromDate FROM Transaction_ WHERE isDeleted = 0 Group by date(date) ORDER BY date ASC LIMIT 2")
    fun getEntryInTwoDifferentDay(): List<Int>



    /**
     * Lists entries whose images still need syncing, oldest createdOn first.
     */
    @Query("SELECT * FROM Transaction_ WHERE isImageDirty=1 AND isDeleted = 0 ORDER BY createdOn")
    fun entriesWithoutImageSync(): List<Transaction>


    @Query("SELECT Count(*) FROM Transaction_ WHERE isImageDirty=1 AND isDeleted = 0 ORDER BY createdOn")
    fun noOfEntriesWithoutImageSync(): Int

    /**
     * Lists local changes not yet synced. Soft-deleted rows are excluded.
     */
    @Query("SELECT * FROM Transaction_ WHERE isDirtyEntry=1 AND isDeleted = 0")
    fun dirtyEntries(): List<Transaction>

    @Query("SELECT Count(*) FROM Transaction_ WHERE isDirtyEntry=1 AND isDeleted = 0")
    fun noOfDirtyEntries(): Int

    /**
     * Clears the dirty flag on every non-deleted row with serverSeq up to and including seq.
     * Returns the number of rows changed.
     */
    @Query("Update Transaction_ set isDirtyEntry=0 where serverSeq<=:seq and isDeleted = 0")
    fun setNonDirty(seq: Long): Int

    /**
     * Reads the sync_ table, not Transaction_. It takes the maxServerSeq of the row with the
     * latest lastSyncTime.
     */
    @Query(value = "select maxServerSeq from sync_ where isDeleted = 0 order by lastSyncTime desc limit 1")
    fun serverSeq(): Long
}
