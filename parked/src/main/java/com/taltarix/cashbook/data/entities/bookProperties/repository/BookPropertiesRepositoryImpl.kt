/*
 * Keeps per-user, per-book properties in step between the local DAO and the remote API, and
 * records when the current book was last opened. sync pushes locally changed (dirty) rows first
 * and pulls the server list only if every push succeeded. Pulled rows are stored with dirty
 * cleared. updateLastOpened writes a dirty row and enqueues a sync, which later pushes it through
 * the same path.
 */
package com.taltarix.cashbook.data.entities.bookProperties.repository

import com.taltarix.cashbook.data.entities.bookProperties.local.BookPropertiesDao
import com.taltarix.cashbook.data.entities.bookProperties.models.BookProperties
import com.taltarix.cashbook.data.entities.bookProperties.models.BookPropertiesRequest
import com.taltarix.cashbook.data.entities.bookProperties.remote.BookPropertiesApi
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.utils.IdGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookPropertiesRepositoryImpl(
    private val bookPropertiesDao: BookPropertiesDao,
    private val bookPropertiesApi: BookPropertiesApi,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val syncWorkManager: SyncWorkManager
) : BookPropertiesRepository {

    /**
     * Every pulled record is saved with dirty = false, so it is not pushed back. Any non-success
     * outcome returns false and leaves local rows untouched.
     */
    private suspend fun pullEntries(): Boolean {
        return when (val response = apiCall { bookPropertiesApi.pullBookProperties() }) {
            is Outcome.Success -> {
                val records = response.data
                records.forEach { record ->
                    record.dirty = false
                    bookPropertiesDao.insertBookProperties(record)
                }
                true
            }
            else -> false
        }
    }

    private suspend fun pushEntries(): Boolean {
        // Counts the dirty rows still to send. The loop sends them in batches and subtracts each
        // batch's size. It also stops early if the DAO returns no dirty rows.
        var failed = bookPropertiesDao.dirtyEntriesCount()
        while (failed > 0) {
            val dirtyEntries = bookPropertiesDao.dirtyEntries()
            if (dirtyEntries.isEmpty()) break

            // Takes the newest updatedAt in the batch. For example, 100, 250 and 180 give 250,
            // which is passed to setNonDirty after a successful push.
            var lastSyncTimeStamp = 0L
            dirtyEntries.forEach {
                if (it.updatedAt > lastSyncTimeStamp) lastSyncTimeStamp = it.updatedAt
            }
            val request = BookPropertiesRequest(dirtyEntries)
            val response = apiCall { bookPropertiesApi.pushBookProperties(request) }
            if (response is Outcome.Success) {
                bookPropertiesDao.setNonDirty(lastSyncTimeStamp)
                failed -= dirtyEntries.size
            } else {
                // A failed push ends at once with false, so sync skips the pull.
                return false
            }
        }
        return true
    }

    override suspend fun sync(): Boolean {
        // Pushing first means local edits are sent before any pulled records are stored.
        if (pushEntries().not()) return false
        return pullEntries()
    }

    override suspend fun updateLastOpened() {
        val userId = sharedPreferencesHelper.getUserId()
        val bookId = sharedPreferencesHelper.getBookId()
        // Unless both ids are present, nothing is written and no sync is enqueued.
        if (userId.isNullOrEmpty().not() && bookId.isNullOrEmpty().not()) {
            withContext(Dispatchers.IO) {
                val currentTime = IdGenerator.currentTimeInMillis()
                // With no stored row for this book and user, a new one is made with createdAt set
                // to the same timestamp.
                val properties = bookPropertiesDao.getBookProperties(bookId, userId) ?: BookProperties(
                    bookId = bookId,
                    userId = userId,
                    updatedByDevice = sharedPreferencesHelper.getDeviceId(),
                    createdAt = currentTime
                )
                properties.lastViewedAt = currentTime
                properties.updatedByDevice = sharedPreferencesHelper.getDeviceId()
                properties.updatedAt = currentTime
                // Setting dirty is what makes pushEntries send this row in the enqueued sync.
                properties.dirty = true
                bookPropertiesDao.insertBookProperties(properties)
                syncWorkManager.enqueueSync(SyncType.BookProperties)
            }
        }
    }
}
