package com.teldaro.internal.network

import com.teldaro.internal.network.requests.Attribute
import com.teldaro.internal.network.requests.DelayedEvents
import com.teldaro.internal.network.requests.DelayedSurveyHistory
import com.teldaro.internal.network.requests.Event
import com.teldaro.internal.network.requests.RecordError
import com.teldaro.internal.network.requests.SurveyAnswer
import com.teldaro.internal.network.requests.SurveyHistory
import com.teldaro.internal.network.requests.User
import com.teldaro.internal.network.responses.Authorization
import com.teldaro.internal.network.responses.Config
import com.teldaro.internal.network.responses.Survey
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The survey server's API (Retrofit takes no @Path after a @Query, so there the environment goes
 * as a header). Delayed requests carry the checksum and date of their first sending.
 */
interface TeldaRoService {
    @GET("v1/config")
    suspend fun getConfig(@Query("environment") environment: String): Response<Config>

    @POST("v1/visitors")
    suspend fun getUser(@Body user: User, @Query("environment") environment: String): Response<Authorization>

    @POST("v1/visitors?background=true")
    suspend fun getUserInBackground(@Body user: User, @Query("environment") environment: String): Response<Authorization>

    @PUT("v1/visitors/{visitorId}/user")
    suspend fun updateUser(
        @Body user: User,
        @Header("environment") environment: String,
        @Path("visitorId") visitorId: String
    ): Response<Unit>

    @POST("v1/visitors/{visitorId}/events")
    suspend fun sendEvent(@Body event: Event, @Path("visitorId") visitorId: String): Response<Survey>

    @PUT("v1/visitors/{visitorId}/attributes/{key}")
    suspend fun updateVisitorAttribute(
        @Path("key") key: String,
        @Body attribute: Attribute,
        @Path("visitorId") visitorId: String
    ): Response<Unit>

    @GET("v1/surveys/{surveyId}")
    suspend fun getSurvey(
        @Header("environment") environment: String,
        @Path("surveyId") surveyId: String,
        @Query("version") version: Int
    ): Response<Survey>

    @POST("v1/visitors/{visitorId}/answers")
    suspend fun sendSurveyAnswer(
        @Body answer: SurveyAnswer,
        @Header("environment") environment: String,
        @Path("visitorId") visitorId: String
    ): Response<Unit>

    @POST("v1/visitors/{visitorId}/history/{unitId}")
    suspend fun sendSurveyHistory(
        @Path("unitId") unitId: Int,
        @Body history: SurveyHistory,
        @Path("visitorId") visitorId: String
    ): Response<Unit>

    @Headers("Delayed-Authentication: true")
    @POST("v1/errors")
    suspend fun reportError(
        @Body error: RecordError,
        @Header("x-ul-payload-checksum") payloadChecksumHash: String,
        @Header("x-ul-temporary-id") temporaryIdHash: String
    ): Response<Unit>

    @Headers("Delayed-Authentication: true")
    @POST("v1/delayed/events")
    suspend fun sendDelayedEvents(
        @Body events: DelayedEvents,
        @Header("x-ul-payload-checksum") payloadChecksumHash: String,
        @Header("x-ul-request-date") requestDateFormatted: String
    ): Response<Unit>

    @Headers("Delayed-Authentication: true")
    @POST("v1/delayed/answers")
    suspend fun sendDelayedSurveyAnswer(
        @Body surveyAnswer: SurveyAnswer,
        @Header("x-ul-payload-checksum") payloadChecksumHash: String,
        @Header("x-ul-request-date") requestDateFormatted: String,
        @Header("x-ul-temporary-id") temporaryIdHash: String
    ): Response<Unit>

    @Headers("Delayed-Authentication: true")
    @POST("v1/delayed/history/{localId}")
    suspend fun sendDelayedSurveyHistory(
        @Path("localId") localId: Int,
        @Body history: DelayedSurveyHistory,
        @Header("x-ul-payload-checksum") payloadChecksumHash: String,
        @Header("x-ul-request-date") requestDateFormatted: String
    ): Response<Unit>

    @Headers("Delayed-Authentication: true")
    @PUT("v1/delayed/attributes/{key}")
    suspend fun updateVisitorAttribute(
        @Path("key") key: String,
        @Body attribute: Attribute,
        @Header("x-ul-payload-checksum") payloadChecksumHash: String,
        @Header("x-ul-request-date") requestDateFormatted: String
    ): Response<Unit>
}
