/*
 * Sends survey answers, survey history, events, visitor attributes and user lookups through the
 * service, and turns some failures into queued retries. Each send method wraps its service call in
 * runRequest or withRetry. Except getUser, it then passes the ApiResult and a queueable copy of
 * the request to dispatchResult, which enqueues the copy on ApiConfig.networkState for client and
 * IO errors. reportError and reportThrowable never call the service; they only enqueue a
 * QueueableError. When networkState is null, nothing is enqueued and the request is dropped.
 */
package network.repository

import com.teldaro.internal.network.TeldaRoService
import com.teldaro.internal.network.delayed.QueueableError
import com.teldaro.internal.network.delayed.QueueableEvent
import com.teldaro.internal.network.delayed.QueueableSurveyAnswer
import com.teldaro.internal.network.delayed.QueueableSurveyHistory
import com.teldaro.internal.network.delayed.QueueableVisitorAttribute
import com.teldaro.internal.network.delayed.RequestMetadata
import com.teldaro.internal.network.requests.Attribute
import com.teldaro.internal.network.requests.Event
import com.teldaro.internal.network.requests.Metadata
import com.teldaro.internal.network.requests.RecordError
import com.teldaro.internal.network.requests.RecordErrorDetails
import com.teldaro.internal.network.requests.SurveyAnswer
import com.teldaro.internal.network.requests.SurveyHistory
import com.teldaro.internal.network.requests.User
import com.teldaro.internal.network.responses.Authorization
import com.teldaro.internal.network.responses.Survey
import app.survey.base.SurveyBase as QueueableRequest
import network.calls.convertApiCall as withRetry
import network.calls.convertApiCallEmptyResponse as runRequest
import java.util.Arrays

/**
 * maxRetries and timeoutMillis reach withRetry only in getUser; the other calls pass no such
 * arguments.
 */
class Repository(
    val service: TeldaRoService = ApiConfig.service,
    private val maxRetries: Int = 2,
    private val timeoutMillis: Long = 5000
) {

    suspend fun sendSurveyAnswer(unitId: Int, answer: SurveyAnswer): ApiResult<Unit> {
        val result = runRequest {
            service.sendSurveyAnswer(
                answer,
                ApiConfig.environment ?: "",
                ApiConfig.getVisitorId()
            )
        }

        // Dispatch runs after the call, so a failed answer is queued with its unitId kept in
        // RequestMetadata for a later resend.
        dispatchResult(
            result,
            QueueableSurveyAnswer(answer, RequestMetadata(unitId))
        )

        return result
    }

    suspend fun sendSurveyHistory(unitId: Int, history: SurveyHistory): ApiResult<Unit> {
        val result = runRequest {
            service.sendSurveyHistory(
                unitId,
                history,
                ApiConfig.getVisitorId()
            )
        }

        dispatchResult(
            result,
            QueueableSurveyHistory(history, RequestMetadata(unitId))
        )

        return result
    }

    /**
     * With queue true, the event is enqueued without any network call and Empty is returned, so
     * the caller gets no Survey. With queue false, withRetry sends it and failures are dispatched
     * like the other requests.
     */
    suspend fun sendEvent(event: Event, queue: Boolean): ApiResult<Survey> {
        val callback = QueueableEvent(event, RequestMetadata())
        if (queue) {
            ApiConfig.networkState?.enqueue(callback)
            return ApiResult.Empty
        }

        val result = withRetry {
            service.sendEvent(event, ApiConfig.getVisitorId())
        }

        dispatchResult(result, callback)

        return result
    }

    /**
     * log picks getUserInBackground instead of getUser. Neither path dispatches, so a failed user
     * lookup is never queued.
     */
    suspend fun getUser(user: User, log: Boolean): ApiResult<Authorization> {
        if (log) {
            return withRetry(maxRetries, timeoutMillis) {
                service.getUserInBackground(user, ApiConfig.environment ?: "")
            }
        }
        return withRetry(maxRetries, timeoutMillis) {
            service.getUser(user, ApiConfig.environment ?: "")
        }
    }

    suspend fun updateVisitorAttribute(key: String, value: Any?): ApiResult<Unit> {
        val result = runRequest {
            service.updateVisitorAttribute(key, Attribute(value), ApiConfig.getVisitorId())
        }

        dispatchResult(
            result,
            QueueableVisitorAttribute(
                key,
                value,
                RequestMetadata()
            )
        )

        return result
    }

    /**
     * Success, Empty, server errors and other HTTP errors leave the request dropped; only 4xx
     * codes and IO errors enqueue it.
     */
    fun <T> dispatchResult(result: ApiResult<T>, queueable: QueueableRequest) {
        when (result) {
            is ApiResult.Success -> {
            }

            is ApiResult.HttpError -> {
                // Classify the HTTP status code of the failed request
                val code = result.code
                // For example, 404 falls in 400..499, giving CLIENT_ERROR, and the request is
                // queued. 503 gives SERVER_ERROR and nothing happens. A null code or 302 gives
                // OTHER.
                val errorKind = if (code != null && code in 400..499) {
                    ApiResult.HttpError.ErrorKind.CLIENT_ERROR
                } else if (code != null && code in 500..599) {
                    ApiResult.HttpError.ErrorKind.SERVER_ERROR
                } else {
                    ApiResult.HttpError.ErrorKind.OTHER
                }
                when (errorKind) {
                    ApiResult.HttpError.ErrorKind.CLIENT_ERROR -> ApiConfig.networkState?.enqueue(
                        queueable
                    )

                    ApiResult.HttpError.ErrorKind.SERVER_ERROR -> {
                    }

                    else -> {
                    }
                }
            }

            is ApiResult.IOError -> {
                // IO errors are queued so the request can be sent again later.
                ApiConfig.networkState?.enqueue(queueable)
            }

            is ApiResult.Empty -> {
            }
        }
    }

    fun reportError(
        message: String,
        stack: String,
        cause: String = "",
        callSite: String = "",
        metadata: Metadata = Metadata()
    ): ApiResult<Unit> {
        // d and c from this metadata go into the RecordError body, while a second, separate
        // RequestMetadata is attached to the queue entry.
        val requestMetadata = RequestMetadata()
        val queueable = QueueableError(
            RecordError(
                requestMetadata.d,
                requestMetadata.c,
                ApiConfig.deviceInfo.toString(),
                RecordErrorDetails(message, stack, cause, callSite),
                metadata
            ),
            RequestMetadata()
        )
        ApiConfig.networkState?.enqueue(queueable)
        // Empty is returned because the error is only queued here, not sent.
        return ApiResult.Empty
    }

    fun reportThrowable(e: Throwable, cause: String = "") {
        // These defaults let a report go out even when the throwable has no message.
        var message = "Empty message"
        var stack = ""
        // If reading the stack trace throws, stack becomes "Empty stack". finally makes
        // reportError run in every case, with whatever message was read so far.
        try {
            message = e.message ?: message
            stack = Arrays.toString(e.stackTrace)
        } catch (ex: Exception) {
            stack = "Empty stack"
        } finally {
            reportError(
                message,
                stack,
                cause
            )
        }
    }
}
