package com.teldaro.internal.network.delayed

import app.survey.base.SurveyBase
import com.teldaro.internal.network.requests.SurveyAnswer

/**
 * A SurveyAnswer waiting in the delayed request queue, with the metadata of its first sending.
 */
class QueueableSurveyAnswer(@JvmField val a: SurveyAnswer, @JvmField val b: RequestMetadata) : SurveyBase()
