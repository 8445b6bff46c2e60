package com.teldaro.internal.network.delayed

import app.survey.base.SurveyBase

/**
 * A visitor attribute (key a, value b) waiting in the delayed request queue.
 */
class QueueableVisitorAttribute(@JvmField val a: String, @JvmField val b: Any?, @JvmField val c: RequestMetadata) : SurveyBase()
