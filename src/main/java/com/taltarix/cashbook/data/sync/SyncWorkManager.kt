/*
 * Wraps WorkManager so that each SyncType's type string names one unique work chain. enqueueSync
 * returns early if any work under that name is running. Otherwise, and only for a logged-in user,
 * it builds one-time requests that need a connected network and back off linearly from 30000 ms.
 * It then hands them to enqueueChain, which replaces whatever chain is pending under the name.
 * cancelWork stops that same named chain.
 */
package com.taltarix.cashbook.data.sync

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import java.util.concurrent.TimeUnit

/**
 * This class is abstraction class of WorkManager library
 */
class SyncWorkManager(
    private val workManager: WorkManager,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) {

    /**
     * Each list is one stage of the chain, and requests within a stage run in parallel. At least
     * one list is required, since lists[0] is read unconditionally. For example, passing [book]
     * and [transaction] runs the book request first and the transaction request only after it
     * succeeds.
     */
    fun enqueueChain(type: SyncType, vararg lists: List<OneTimeWorkRequest>) {
        // REPLACE cancels any unfinished work already registered under this unique name before
        // starting the new chain.
        var continuation: WorkContinuation = workManager.beginUniqueWork(
            type.type,
            ExistingWorkPolicy.REPLACE,
            lists[0]
        )
        for (list in lists.drop(1)) {
            continuation = continuation.then(list)
        }
        continuation.enqueue()
    }

    fun cancelWork(syncType: SyncType) {
        workManager.cancelUniqueWork(syncType.type)
    }

    fun enqueueSync(syncType: SyncType) {
        // get() waits on the calling thread until WorkManager returns the WorkInfo list for this
        // unique name.
        val listenableFuture = workManager.getWorkInfosForUniqueWork(syncType.type).get()
        // Only RUNNING blocks a new request; work that is ENQUEUED or BLOCKED, for example waiting
        // for network, is replaced through enqueueChain.
        if (listenableFuture.any { it.state == WorkInfo.State.RUNNING }) {
            return
        }

        // A logged-out user gets no work, and a SyncType outside the three handled values also
        // enqueues nothing.
        if (sharedPreferencesHelper.isUserLoggedIn()) {
            if (syncType == SyncType.AB) {
                // With LINEAR backoff, each retry waits 30000 ms times the attempt count: 30 s,
                // then 60 s, then 90 s.
                val abSyncWorker = OneTimeWorkRequestBuilder<ABSyncWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30000,
                        TimeUnit.MILLISECONDS
                    )
                    .build()
                enqueueChain(syncType, listOf(abSyncWorker))
            } else if (syncType == SyncType.Book) {
                val abSyncWorker = OneTimeWorkRequestBuilder<BookSyncWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30000,
                        TimeUnit.MILLISECONDS
                    )
                    .build()
                enqueueChain(syncType, listOf(abSyncWorker))
            } else if (syncType == SyncType.CashRegister) {
                val bookSyncWorker = OneTimeWorkRequestBuilder<BookSyncWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30000,
                        TimeUnit.MILLISECONDS
                    )
                    .build()
                val transactionSyncWorker = OneTimeWorkRequestBuilder<TransactionSyncWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        30000,
                        TimeUnit.MILLISECONDS
                    )
                    .build()
                // If the book stage fails, WorkManager marks the dependent transaction request
                // failed as well, so it never runs.
                enqueueChain(syncType, listOf(bookSyncWorker), listOf(transactionSyncWorker))
            }
        }
    }
}
