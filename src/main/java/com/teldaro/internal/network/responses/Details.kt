package com.teldaro.internal.network.responses

import java.io.Serializable

/**
 * What a question shows: its text, optional properties, scale labels, choice options and subtitle.
 */
data class Details(
    @JvmField val text: String?,
    @JvmField val properties: Properties? = null,
    @JvmField val labels: Labels? = null,
    @JvmField val options: List<Option>? = null,
    val subtitle: String? = null
) : Serializable
