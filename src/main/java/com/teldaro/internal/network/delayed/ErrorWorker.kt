package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import network.repository.Base64Encoder
import network.repository.Repository
import network.repository.sendDelayedError

/**
 * Sends a queued error report.
 */
class ErrorWorker(context: Context, params: WorkerParameters) :
    DelayedRequestWorker<QueueableError>(context, params, "errorWorkData", QueueableError::class.java) {
    override suspend fun send(repository: Repository, request: QueueableError) =
        repository.sendDelayedError({ Base64Encoder.INSTANCE.invoke(it) as String }, request.a, request.b)
}
