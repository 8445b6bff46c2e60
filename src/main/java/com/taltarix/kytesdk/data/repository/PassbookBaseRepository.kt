package com.taltarix.kytesdk.data.repository

import android.os.Bundle
import com.taltarix.kytesdk.data.network.PassbookOutcome
import com.taltarix.kytesdk.data.network.PassbookServiceHelper
import com.taltarix.kytesdk.data.network.model.PassbookGenericErrorResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

internal interface PassbookBaseRepository {

    suspend fun <T> apiCall(executable: suspend () -> Response<T>): PassbookOutcome<T> {
        // Any exception from the call itself (no response at all) becomes a NETWORK_ERROR outcome
        // with the exception text. Nothing is rethrown to the caller.
        val response = try {
            executable.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            val errorCode = PassbookGenericErrorResponse(
                "NETWORK_ERROR",
                e.toString()
            )
            return PassbookOutcome.ErrorResponse(errorCode)
        }
        return try {
            if (response.isSuccessful) {

                // A successful response with a null body throws here, and the catch below reports
                // it as UNKNOWN_ERROR.
                PassbookOutcome.SuccessResponse(response.body()!!)
            } else {
                val url = response.raw().request.url.toString()
                logError("FAILED", url)
                // Non-2xx responses are decoded into the error model. An unreadable error body
                // yields PARSE_ERROR instead.
                val error = parseError(response.errorBody(), url)
                PassbookOutcome.ErrorResponse(error)
            }
        } catch (e: Exception) {
            logError(
                "UNKNOWN_ERROR",
                response.raw().request.url.toString()
            )
            e.printStackTrace()

            val errorCode = PassbookGenericErrorResponse(
                "UNKNOWN_ERROR",
                ""
            )
            PassbookOutcome.ErrorResponse(errorCode)

        }
    }

    fun logError(error: String, url: String?) {
        val bundle = Bundle()
        bundle.putString("url", url)
    }

    fun parseError(
        errorResponseBody: ResponseBody?,
        url: String?
    ): PassbookGenericErrorResponse {
        return try {
            val converter: Converter<ResponseBody, PassbookGenericErrorResponse> = PassbookServiceHelper.getNetworkClient().responseBodyConverter(
                PassbookGenericErrorResponse::class.java, arrayOfNulls<Annotation>(0))
            // A null error body or a null conversion result throws, which falls through to the
            // PARSE_ERROR result.
            val networkError = converter.convert(errorResponseBody!!)
            networkError!!
        } catch (e: Exception) {
            logError("PARSE_ERROR", url)
            e.printStackTrace()
            PassbookGenericErrorResponse(
                "PARSE_ERROR",
                ""
            )
        }
    }
}
