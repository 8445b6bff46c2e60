/*
 * Abstract CoroutineWorker base that adds nothing, so each subclass implements the suspending
 * doWork itself.
 */
package com.taltarix.cashbook.data.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

abstract class BaseWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams)
