/*
 * WorkManager worker for book properties; it declares no members of its own and only passes the
 * book-properties repository, context and parameters on to BaseSyncWorker.
 */
package com.taltarix.cashbook.data.entities.bookProperties.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.taltarix.cashbook.data.base.BaseSyncWorker
import com.taltarix.cashbook.data.entities.bookProperties.repository.BookPropertiesRepository

class BookPropertiesSyncWorker constructor(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    bookPropertiesRepository:BookPropertiesRepository
) : BaseSyncWorker(bookPropertiesRepository,appContext, workerParams) {
}
