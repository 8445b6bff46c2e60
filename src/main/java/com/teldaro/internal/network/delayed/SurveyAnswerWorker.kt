package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import network.repository.Repository
import network.repository.sendDelayedSurveyAnswer

/**
 * Sends queued survey answers.
 */
class SurveyAnswerWorker(context: Context, params: WorkerParameters) :
    DelayedRequestWorker<QueueableSurveyAnswer>(context, params, "surveyAnswerWorkData", QueueableSurveyAnswer::class.java) {
    override suspend fun send(repository: Repository, request: QueueableSurveyAnswer) =
        repository.sendDelayedSurveyAnswer(request.a, request.b)
}
