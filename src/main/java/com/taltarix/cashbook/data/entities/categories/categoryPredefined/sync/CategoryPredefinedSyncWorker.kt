/*
 * Background sync worker for predefined categories that adds no behaviour of its own: it passes
 * the repository, context and WorkManager parameters straight to the shared base sync worker.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.taltarix.cashbook.data.base.BaseSyncWorker
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.repository.CategoryPredefinedRepository

class CategoryPredefinedSyncWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    categoryPredefinedRepository: CategoryPredefinedRepository
) : BaseSyncWorker(categoryPredefinedRepository, appContext, workerParams)
