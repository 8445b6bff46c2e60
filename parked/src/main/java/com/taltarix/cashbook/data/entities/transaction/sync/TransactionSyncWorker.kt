/*
 * Connects the transaction repository to BaseSyncWorker, which does the sync work. This class adds
 * no behaviour and only passes the repository, context and params.
 */
package com.taltarix.cashbook.data.entities.transaction.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.taltarix.cashbook.data.base.BaseSyncWorker
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository

class TransactionSyncWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    transactionRepository: TransactionRepository
) : BaseSyncWorker(
    transactionRepository,
    appContext,
    workerParams
)
