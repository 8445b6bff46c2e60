package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import com.teldaro.internal.network.requests.DelayedEvents
import network.repository.Repository
import network.repository.sendDelayedEvents

/**
 * Sends a queued event.
 */
class EventWorker(context: Context, params: WorkerParameters) :
    DelayedRequestWorker<QueueableEvent>(context, params, "eventWorkData", QueueableEvent::class.java) {
    override suspend fun send(repository: Repository, request: QueueableEvent) =
        repository.sendDelayedEvents(DelayedEvents(listOf(request.a)), request.b)
}
