package com.teldaro.internal.network.delayed

import app.survey.base.SurveyBase
import com.teldaro.internal.network.requests.SurveyHistory

/**
 * A SurveyHistory waiting in the delayed request queue, with the metadata of its first sending.
 */
class QueueableSurveyHistory(@JvmField val a: SurveyHistory, @JvmField val b: RequestMetadata) : SurveyBase()
