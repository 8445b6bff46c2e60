package com.teldaro.internal.network.delayed

import app.survey.base.SurveyBase
import com.teldaro.internal.network.requests.RecordError

/**
 * A RecordError waiting in the delayed request queue, with the metadata of its first sending.
 */
class QueueableError(@JvmField val a: RecordError, @JvmField val b: RequestMetadata) : SurveyBase()
