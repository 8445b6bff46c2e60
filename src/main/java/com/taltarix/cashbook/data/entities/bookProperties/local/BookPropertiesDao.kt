/*
 * Room queries for book_properties rows. A dirty flag tracks unsynced edits, and sync reads those
 * rows in batches, then clears the flag.
 */
package com.taltarix.cashbook.data.entities.bookProperties.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.taltarix.cashbook.data.entities.bookProperties.models.BookProperties

@Dao
interface BookPropertiesDao {
    /**
     * With ABORT, inserting an existing book and user pair fails instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertBookProperties(bookProperties: BookProperties):Long
    @Query("SELECT * from book_properties where dirty = 1 LIMIT 10")
    fun dirtyEntries(): List<BookProperties>
    /**
     * Matches rows by client_updated_time and stores that same time as server_seq. It returns the
     * count of rows changed.
     */
    @Query("UPDATE book_properties SET dirty = 0,server_seq = :updatedAt where client_updated_time = :updatedAt")
    fun setNonDirty(updatedAt: Long): Int
    @Query("SELECT * from book_properties WHERE book_id = :bookId  AND user_id = :userId limit 1")
    suspend fun getBookProperties(bookId: String, userId:String): BookProperties
    @Query("select count(*) from book_properties where dirty = 1")
    fun dirtyEntriesCount(): Int
    @Query("select max(server_seq) from book_properties")
    fun serverSeq(): Long

}
