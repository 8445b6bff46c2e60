package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import network.repository.Repository
import network.repository.updateDelayedVisitorAttribute

/**
 * Sends a queued visitor attribute.
 */
class VisitorAttributeWorker(context: Context, params: WorkerParameters) :
    DelayedRequestWorker<QueueableVisitorAttribute>(context, params, "visitorAttributeWorkData", QueueableVisitorAttribute::class.java) {
    override suspend fun send(repository: Repository, request: QueueableVisitorAttribute) =
        repository.updateDelayedVisitorAttribute(request.a, request.b ?: "", request.c)
}
