package com.teldaro.internal.network.delayed

import app.survey.base.SurveyBase
import com.teldaro.internal.network.requests.Event

/**
 * A Event waiting in the delayed request queue, with the metadata of its first sending.
 */
class QueueableEvent(@JvmField val a: Event, @JvmField val b: RequestMetadata) : SurveyBase()
