package com.teldaro.internal.network.responses

import java.io.Serializable

/**
 * Texts at the two ends of a scale question.
 */
data class Labels(@JvmField val start: String?, @JvmField val end: String?) : Serializable
