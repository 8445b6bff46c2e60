package com.teldaro.internal.network.requests

/**
 * Survey history entries sent later, after their first sending failed.
 */
data class DelayedSurveyHistory(val history: List<SurveyHistory>)
