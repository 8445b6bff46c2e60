/*
 * Passes reads straight to the DAO; each write first prunes rows older than thirty days, so the
 * table only grows with recent showings.
 */
package com.taltarix.cashbook.data.inAppReviewShowings.repository

import com.taltarix.cashbook.data.inAppReviewShowings.local.InAppReviewShowingsDao
import com.taltarix.cashbook.data.models.db.InAppReviewShowings
import java.util.concurrent.TimeUnit

class InAppReviewsShowingsRepoImpl(private val inAppReviewShowingsDao: InAppReviewShowingsDao) :
        InAppReviewsShowingsRepo {

    override suspend fun getMostRecentInAppReviewShowingDate(): Long? =
            inAppReviewShowingsDao.getMostRecentInAppReviewShowingDate()


    override suspend fun getShowingsCount(date: Long): Int =
            inAppReviewShowingsDao.getShowingsCountAfter(date)

    override suspend fun insertNewEntry(date: Long) {
        // The cutoff uses the device clock, not the date argument: at now = day 40, rows dated
        // before day 10 are removed, and a same-date insert replaces the old row.
        val thirtDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
        inAppReviewShowingsDao.deleteEntriesBefore(thirtDaysAgo)
        val inAppReviewShowings = InAppReviewShowings(date)
        inAppReviewShowingsDao.insert(inAppReviewShowings)
    }
}
