/*
 * Runs TransactionRepository.sync on the IO dispatcher as a WorkManager task and turns its Boolean
 * result into a work Result.
 */
package com.taltarix.cashbook.data.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.taltarix.cashbook.data.base.BaseWorker
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransactionSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val transactionRepository: TransactionRepository,
) : BaseWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val response = withContext(Dispatchers.IO) {
                transactionRepository.sync()
            }
            // A false result ends with failure and no retry. Any exception instead requests a
            // retry, which uses the linear backoff that SyncWorkManager sets.
            if (response) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
