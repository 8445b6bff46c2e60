/*
 * Models the outcome of an API call as one of four cases: a successful value, an HTTP error with
 * optional code and body, an I/O failure carrying its throwable, or an empty result.
 */
package network.repository

import com.teldaro.internal.network.ErrorResponse

sealed class ApiResult<out T> {
    data class Success<T>(val value: T) : ApiResult<T>()

    data class HttpError(
        val code: Int? = null,
        val error: ErrorResponse? = null
    ) : ApiResult<Nothing>() {
        enum class ErrorKind {
            CLIENT_ERROR, SERVER_ERROR, OTHER
        }
    }

    data class IOError(val throwable: Throwable) : ApiResult<Nothing>()

    /**
     * A singleton, so callers match it by identity and it holds no data.
     */
    object Empty : ApiResult<Nothing>()
}
