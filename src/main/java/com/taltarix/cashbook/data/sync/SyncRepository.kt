/*
 * Sync contract whose Boolean result the sync workers map to success or failure.
 */
package com.taltarix.cashbook.data.sync

import com.taltarix.cashbook.data.base.BaseRepository

interface SyncRepository : BaseRepository {
    suspend fun sync(): Boolean
}
