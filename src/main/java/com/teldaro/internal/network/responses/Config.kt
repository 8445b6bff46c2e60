package com.teldaro.internal.network.responses

import survey.model.ContextType

/**
 * Limits and looks sent by the survey server. A disabledContext switches the SDK off.
 */
data class Config(
    val maxLength: Int? = null,
    val maxValueLength: Int? = null,
    val maxAttributeLength: Int? = null,
    val maxEmailLength: Int? = null,
    val maxIdentifierLength: Int? = null,
    val disabledContext: ContextType? = null,
    val themeColor: String? = null
)
