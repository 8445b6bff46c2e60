package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import com.teldaro.internal.network.requests.DelayedSurveyHistory
import network.repository.Repository
import network.repository.sendDelayedSurveyHistory

/**
 * Sends a queued survey history entry.
 */
class SurveyHistoryWorker(context: Context, params: WorkerParameters) :
    DelayedRequestWorker<QueueableSurveyHistory>(context, params, "surveyHistoryWorkData", QueueableSurveyHistory::class.java) {
    override suspend fun send(repository: Repository, request: QueueableSurveyHistory) =
        repository.sendDelayedSurveyHistory(request.b, DelayedSurveyHistory(listOf(request.a)))
}
