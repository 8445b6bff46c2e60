package com.taltarix.cashbook.data

import com.taltarix.cashbook.data.models.responses.GenericErrorResponse

/**
 * The result of a server call: Success with its body, or Error with the error code and message.
 */
sealed class Outcome<out T> {

    data class Success<T : Any>(val data: T) : Outcome<T>()

    data class Error(val error: GenericErrorResponse) : Outcome<Nothing>()
}
