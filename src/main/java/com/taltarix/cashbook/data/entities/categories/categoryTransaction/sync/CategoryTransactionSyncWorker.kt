/*
 * WorkManager worker that syncs category-transaction links by passing the repository to
 * BaseSyncWorker, and it adds no behaviour of its own. Its constructor takes the repository, so
 * WorkManager's default factory cannot build it without a custom one.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.sync

import android.content.Context

import androidx.work.WorkerParameters

import com.taltarix.cashbook.data.base.BaseSyncWorker
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.repository.CategoryTransactionRepository

class CategoryTransactionSyncWorker (
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    categoryTransactionRepository: CategoryTransactionRepository
) : BaseSyncWorker(
    categoryTransactionRepository,
    appContext,
    workerParams
)
