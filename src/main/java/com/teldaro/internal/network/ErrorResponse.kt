package com.teldaro.internal.network

/**
 * The body of a failed survey server response.
 */
data class ErrorResponse(val error: String?)
