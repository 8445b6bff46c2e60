package com.taltarix.cashbook.data

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

/**
 * A new WorkManager on an in-memory database for each test (WorkManager itself keeps one per
 * process, across Robolectric's fresh applications); bookkeeping runs on the calling thread.
 */
fun testWorkManager(context: Context, workerFactory: WorkerFactory? = null): WorkManager {
    val configuration = Configuration.Builder().setTaskExecutor(SynchronousExecutor())
        .apply { if (workerFactory != null) setWorkerFactory(workerFactory) }.build()
    return WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true)
        .also { WorkManagerImpl.setDelegate(it) }
}
