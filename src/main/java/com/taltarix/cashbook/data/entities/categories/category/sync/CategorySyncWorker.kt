/*
 * Worker that runs category sync by passing CategoryRepository to BaseSyncWorker, adding nothing
 * of its own.
 */
package com.taltarix.cashbook.data.entities.categories.category.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.taltarix.cashbook.data.base.BaseSyncWorker
import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository

/**
 * The extra repository parameter means a custom WorkerFactory must build this worker.
 */
class CategorySyncWorker constructor(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    categoryRepository: CategoryRepository
) : BaseSyncWorker(
    categoryRepository,
    appContext,
    workerParams
)
