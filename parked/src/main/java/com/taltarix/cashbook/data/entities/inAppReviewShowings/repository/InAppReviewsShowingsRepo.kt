/*
 * Repository contract for recording review showings and for querying their recency and count.
 */
package com.taltarix.cashbook.data.entities.inAppReviewShowings.repository

interface InAppReviewsShowingsRepo {

    suspend fun getMostRecentInAppReviewShowingDate(): Long?

    suspend fun getShowingsCount( before: Long): Int?

    suspend fun insertNewEntry( dateMillis: Long)
}
