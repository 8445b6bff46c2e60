package com.teldaro.internal.network.responses

import java.io.Serializable

/**
 * Optional texts of a question: input placeholder, button texts and a caption.
 */
data class Properties(
    @JvmField val placeholder: String? = null,
    @JvmField val text: String? = null,
    @JvmField val buttonText: String? = null,
    @JvmField val caption: String? = null
) : Serializable
