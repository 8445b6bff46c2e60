package com.teldaro

/**
 * What a tracked event left behind: a survey ready to present, none, or the SDK switched off.
 */
enum class SurveyState {
    READY,
    NO_SURVEY,
    DISABLED
}
