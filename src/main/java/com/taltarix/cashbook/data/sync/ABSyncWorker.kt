/*
 * Runs one AB sync on the IO dispatcher as a WorkManager job and turns its outcome into a Result.
 */
package com.taltarix.cashbook.data.sync

import android.content.Context

import androidx.work.WorkerParameters

import com.taltarix.cashbook.data.ab.repository.ABRepository
import com.taltarix.cashbook.data.base.BaseWorker

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

class ABSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val abRepository: ABRepository
) : BaseWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        return try {
                val response = withContext(Dispatchers.IO){ abRepository.sync()}
                // A false result gives failure, which WorkManager does not retry.
                if (response) Result.success() else Result.failure()
        }catch (e : Exception){
            // Any thrown exception gives retry, and WorkManager reschedules the work using its
            // backoff policy.
            Result.retry()
        }
    }

}
