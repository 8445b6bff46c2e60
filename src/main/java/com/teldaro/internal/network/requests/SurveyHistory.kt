package com.teldaro.internal.network.requests

import survey.history.SurveyStatus

/**
 * A step in one showing of a survey: seen (a question or the survey) or closed.
 */
data class SurveyHistory(
    val environment: String,
    val surveyId: Int,
    val questionId: Int?,
    val visitorId: String,
    val doNotReward: Boolean,
    val action: SurveyStatus,
    val pulledLiveAt: Long? = null,
    val responseGroupUid: String
)
