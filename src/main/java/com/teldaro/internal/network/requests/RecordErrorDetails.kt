package com.teldaro.internal.network.requests

/**
 * What went wrong: message, stack, cause and the SDK call that failed.
 */
data class RecordErrorDetails(
    val message: String,
    val stack: String,
    val cause: String? = null,
    val callSite: String? = null
)
