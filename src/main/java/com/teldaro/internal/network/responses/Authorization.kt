package com.teldaro.internal.network.responses

/**
 * The survey server's answer to a visitor lookup: the visitor id, the token for later requests and
 * the visitor's number.
 */
data class Authorization(
    val visitorId: String?,
    val authHeader: String?,
    val visitorNumber: String?
)
