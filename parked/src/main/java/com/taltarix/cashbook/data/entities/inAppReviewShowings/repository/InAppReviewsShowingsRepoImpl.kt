/*
 * Wraps the DAO so that each insert first prunes showings older than thirty days. Because of that
 * pruning, counts reflect a rolling window that ends at the last insert.
 */
package com.taltarix.cashbook.data.entities.inAppReviewShowings.repository

import com.taltarix.cashbook.data.entities.inAppReviewShowings.local.InAppReviewShowingsDao
import com.taltarix.cashbook.data.entities.inAppReviewShowings.models.InAppReviewShowings
import java.util.Date
import java.util.concurrent.TimeUnit

class InAppReviewsShowingsRepoImpl(
    private val dao: InAppReviewShowingsDao
) : InAppReviewsShowingsRepo {
    override suspend fun getMostRecentInAppReviewShowingDate(): Long? {
        return dao.getMostRecentInAppReviewShowingDate()
    }

    /**
     * The DAO counts rows with date greater than or equal to the argument, so this returns
     * showings at or after that time.
     */
    override suspend fun getShowingsCount(before: Long): Int? {
        return dao.getShowingsCountAfter(before)
    }

    override suspend fun insertNewEntry(dateMillis: Long) {
        // Pruning runs first, so a dateMillis older than the cutoff is still stored and kept until
        // the next insert.
        deleteOldEntries() // Ensure old entries are deleted before inserting a new one
        dao.insert(InAppReviewShowings(date = dateMillis))
    }
/**
 * Function to delete entries older than 30 days
 */
private suspend fun deleteOldEntries(){
    // The cutoff is wall-clock time minus 2,592,000,000 ms (30 × 86,400,000), independent of
    // dateMillis.
    val cutoffDate = Date().time - TimeUnit.DAYS.toMillis(30)
    dao.deleteEntriesBefore(cutoffDate)
}
}
