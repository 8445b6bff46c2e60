package com.taltarix.kytesdk.data.network

import com.taltarix.kytesdk.data.network.model.PassbookGenericErrorResponse

/**
 * Result of a passbook API call: the decoded body, or the error.
 */
sealed class PassbookOutcome<out T> {

    data class SuccessResponse<out T>(val data: T) : PassbookOutcome<T>()

    data class ErrorResponse(val error: PassbookGenericErrorResponse) : PassbookOutcome<Nothing>()
}
