@file:JvmName("ApiCalls")

package network.calls

import com.teldaro.internal.network.ErrorResponse
import kotlinx.coroutines.delay
import network.repository.ApiResult
import retrofit2.Response
import java.io.IOException

/**
 * Runs a survey server call and turns its outcome into an ApiResult. A failed connection is tried
 * again up to maxRetries times, waiting timeoutMillis longer before each new try.
 */
internal suspend fun <T> convertApiCall(
    maxRetries: Int = 2,
    timeoutMillis: Long = 5000,
    call: suspend () -> Response<T>
): ApiResult<T> {
    var attempt = 0
    while (true) {
        try {
            val response = call()
            if (!response.isSuccessful) return httpError(response)
            val body = response.body() ?: return ApiResult.Empty
            return ApiResult.Success(body)
        } catch (e: IOException) {
            if (attempt >= maxRetries) return ApiResult.IOError(e)
            attempt++
            delay(timeoutMillis * attempt)
        }
    }
}

/**
 * Runs a survey server call whose answer has no body.
 */
internal suspend fun convertApiCallEmptyResponse(call: suspend () -> Response<Unit>): ApiResult<Unit> =
    try {
        val response = call()
        if (response.isSuccessful) ApiResult.Success(Unit) else httpError(response)
    } catch (e: IOException) {
        ApiResult.IOError(e)
    }

private fun httpError(response: Response<*>) =
    ApiResult.HttpError(response.code(), ErrorResponse(response.errorBody()?.string()))
