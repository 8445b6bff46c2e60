/*
 * Wraps repository results: Success holds non-null data, and Error holds a GenericErrorResponse.
 */
package com.taltarix.cashbook.data.network

import com.taltarix.cashbook.data.base.GenericErrorResponse

sealed class Outcome<out T> {

    data class Success<T : Any> constructor(val data: T) : Outcome<T>()

    data class Error constructor(val error: GenericErrorResponse) : Outcome<Nothing>()

}
