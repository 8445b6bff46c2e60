package com.taltarix.cashbook.data.entities.bookProperties.repository

import com.taltarix.cashbook.data.sync.SyncRepository

/**
 * Adds one local write to SyncRepository: recording when a book was last opened.
 */
interface BookPropertiesRepository : SyncRepository {

    /**
     * Updates lastViewedAt for the current book and user
     * and enqueues a book properties sync.
     */
    suspend fun updateLastOpened()
}
