package com.teldaro.internal.network.requests

/**
 * The answers given in one showing of a survey.
 */
data class SurveyAnswer(val answers: List<SurveyAnswerData>, val responseGroupUid: String)
