/*
 * Runs one book sync on the IO dispatcher as a WorkManager job and turns the repository's answer
 * into a Result.
 */
package com.taltarix.cashbook.data.sync

import android.content.Context

import androidx.work.WorkerParameters

import com.taltarix.cashbook.data.base.BaseWorker
import com.taltarix.cashbook.data.book.repository.BookRepository

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

class BookSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val bookRepository: BookRepository
) : BaseWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        return try {
            val response = withContext(Dispatchers.IO){ bookRepository.sync()}
            // A false result is final: failure ends this work without rescheduling.
            if (response) Result.success() else Result.failure()
        }catch (e : Exception){
            // Exceptions are treated as transient and give retry, so WorkManager runs the work
            // again later.
            Result.retry()
        }

    }
}
