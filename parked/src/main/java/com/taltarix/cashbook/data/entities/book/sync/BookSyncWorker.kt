/*
 * Runs book sync as a WorkManager worker. It passes the book repository, context and parameters to
 * BaseSyncWorker and adds no logic of its own.
 */
package com.taltarix.cashbook.data.entities.book.sync

import android.content.Context

import androidx.work.WorkerParameters

import com.taltarix.cashbook.data.base.BaseSyncWorker
import com.taltarix.cashbook.data.entities.book.repository.BookRepository

class BookSyncWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    bookRepository: BookRepository
) : BaseSyncWorker(bookRepository, appContext, workerParams)
