/*
 * Base WorkManager worker that runs one sync pass on the IO dispatcher and turns its outcome into
 * a work result. A true return gives success, false gives failure, and any thrown exception gives
 * retry.
 */
package com.taltarix.cashbook.data.base

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import com.taltarix.cashbook.data.sync.SyncRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseSyncWorker(
    private val syncRepository: SyncRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            val result = withContext(Dispatchers.IO) {
                syncRepository.sync()
            }
            if (result) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            // Retry lets WorkManager run the work again later using its backoff. A plain false
            // from sync ends the work with no retry.
            Result.retry()
        }
    }
}
