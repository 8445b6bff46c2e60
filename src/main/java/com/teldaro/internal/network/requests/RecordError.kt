package com.teldaro.internal.network.requests

/**
 * An error report: the id and date of the request it belongs to, the device and the details.
 */
data class RecordError(
    val requestId: String?,
    val requestDate: String?,
    val deviceInfo: String,
    val details: RecordErrorDetails,
    val metadata: Metadata? = null
)
