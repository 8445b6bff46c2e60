/*
 * Records review showing dates and reports the latest one and how many follow a date.
 */
package com.taltarix.cashbook.data.inAppReviewShowings.repository

interface InAppReviewsShowingsRepo {
    suspend fun getMostRecentInAppReviewShowingDate(): Long?

    suspend fun insertNewEntry(date: Long)

    suspend fun getShowingsCount(date: Long): Int

}
