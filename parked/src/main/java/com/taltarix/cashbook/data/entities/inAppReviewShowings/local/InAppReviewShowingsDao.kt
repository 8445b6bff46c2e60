/*
 * Room queries over a table of review showing timestamps. The table's only column, date, is its
 * key. The repository inserts, prunes and counts rows; the LiveData query is independent of that
 * path.
 */
package com.taltarix.cashbook.data.entities.inAppReviewShowings.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltarix.cashbook.data.entities.inAppReviewShowings.models.InAppReviewShowings

@Dao
interface InAppReviewShowingsDao {

    /**
     * The table has only the date column, so the selected row maps onto Long. The result is null
     * when the table is empty.
     */
    @Query("SELECT * FROM inAppReviewShowings ORDER BY date DESC LIMIT 1")
    suspend fun getMostRecentInAppReviewShowingDate(): Long?

    /**
     * for every entry with an inserted date equal to or after 'date', receive the number of entries
     */
    @Query("SELECT COUNT(*) FROM inAppReviewShowings WHERE date >= :date")
    suspend fun getShowingsCountAfter(date: Long): Int?

    @Query("SELECT * FROM inAppReviewShowings")
    fun getInAppShowings():  LiveData<InAppReviewShowings>

    /**
     * Because date is the primary key, inserting an identical millisecond value replaces the
     * existing row instead of adding a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: InAppReviewShowings)

    /**
     * The comparison is strict, so a row exactly at the cutoff survives.
     */
    @Query("DELETE FROM inAppReviewShowings WHERE date < :date")
    suspend fun deleteEntriesBefore(date: Long)
}
