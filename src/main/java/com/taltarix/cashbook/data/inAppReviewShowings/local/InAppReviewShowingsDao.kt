/*
 * Room queries over in_app_review_presentations, one row per showing date; reads give the latest
 * date or a count past a cutoff, writes insert or prune by date.
 */
package com.taltarix.cashbook.data.inAppReviewShowings.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltarix.cashbook.data.models.db.InAppReviewShowings

@Dao
interface InAppReviewShowingsDao {

    @Query("SELECT date FROM in_app_review_presentations ORDER BY date DESC LIMIT 1")
    fun getInAppShowings(): LiveData<InAppReviewShowings>

    @Query("SELECT date FROM in_app_review_presentations ORDER BY date DESC LIMIT 1")
    suspend fun getMostRecentInAppReviewShowingDate(): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(inAppReviewShowings: InAppReviewShowings)

    @Query("SELECT COUNT(*) FROM in_app_review_presentations WHERE date > :date")
    suspend fun getShowingsCountAfter(date: Long): Int

    /**
     * Strict less-than: a row dated exactly at the cutoff survives, matching the strict count
     * above.
     */
    @Query("DELETE FROM in_app_review_presentations WHERE date < :date")
    suspend fun deleteEntriesBefore(date: Long)

}
