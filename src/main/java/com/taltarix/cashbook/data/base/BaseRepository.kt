/*
 * Wraps a suspending Retrofit call into an Outcome, turning thrown exceptions, failed HTTP
 * statuses and unreadable error bodies into GenericErrorResponse codes.
 */
package com.taltarix.cashbook.data.base

import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.models.responses.GenericErrorResponse
import retrofit2.Response
import okhttp3.ResponseBody
import java.io.IOException

@Suppress("BlockingMethodInNonBlockingContext")
interface BaseRepository {
    suspend fun <T> apiCall(call: suspend () -> Response<T>): Outcome<T> {
        val response: Response<T>
        try {
            // Anything thrown here, such as a dropped connection, becomes NETWORK_ERROR with an
            // empty message.
            response = call()
        } catch (e: Exception) {
            e.printStackTrace()
            return Outcome.Error(GenericErrorResponse("NETWORK_ERROR", ""))
        }
        return try {
            if (response.isSuccessful) {
                // A 2xx reply with a null body throws at !!, and the catch below turns that into
                // UNKNOWN_ERROR.
                Outcome.Success(response.body()!!)
            } else {
                val errorResponse = parseError(response.errorBody())
                Outcome.Error(errorResponse)
            }
        } catch (e: Exception) {
            Outcome.Error(GenericErrorResponse("UNKNOWN_ERROR", ""))
        }
    }

    @Throws(IOException::class)
    fun parseError(errorBody: ResponseBody?): GenericErrorResponse {
        // Reads the whole error body as text, and a null body gives an empty message; an
        // IOException from this read ends up as UNKNOWN_ERROR inside apiCall.
        val errorMessage = errorBody?.string() ?: ""
        return GenericErrorResponse("PARSE_ERROR", errorMessage)
    }
}
