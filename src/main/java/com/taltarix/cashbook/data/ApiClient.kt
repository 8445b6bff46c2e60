package com.taltarix.cashbook.data

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.models.requests.ABRequest
import com.taltarix.cashbook.data.models.requests.BooksRequest
import com.taltarix.cashbook.data.models.requests.LoginRequest
import com.taltarix.cashbook.data.models.requests.OTPRequest
import com.taltarix.cashbook.data.models.requests.PushTransactionsRequest
import com.taltarix.cashbook.data.models.requests.reports.CashRegisterReportRequest
import com.taltarix.cashbook.data.models.responses.ABResponse
import com.taltarix.cashbook.data.models.responses.BooksResponse
import com.taltarix.cashbook.data.models.responses.DestinationUrlResponse
import com.taltarix.cashbook.data.models.responses.LoginResponse
import com.taltarix.cashbook.data.models.responses.PdfGenerationResponse
import com.taltarix.cashbook.data.models.responses.PullTransactionsResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's REST server, one Retrofit service on the client ApplicationModule builds (its
 * interceptor adds the auth header).
 */
interface ApiClient {

    @POST("/v1/auth/request-otp/")
    suspend fun requestOTPCode(@Body requestBody: OTPRequest): Response<BaseResponse>

    @POST("/v1/auth/login/?version=v2")
    suspend fun login(@Body requestBody: LoginRequest): Response<LoginResponse>

    /**
     * Checks the OTP of a logged-in user, to reset the app lock.
     */
    @POST("/v1/auth/validate-auth-token")
    suspend fun postVerifyPinRequest(@Body requestBody: LoginRequest): Response<LoginResponse>

    @POST("/v1/books/sync/")
    suspend fun pushBooks(@Body body: BooksRequest): Response<BaseResponse>

    @GET("/v1/books/sync/")
    suspend fun pullBooks(@Query("server_seq") serverSeq: Long, @Query("limit") limit: Int): Response<BooksResponse>

    @POST("/cash_register/v2/entries/push/")
    suspend fun pushTransactions(@Body body: PushTransactionsRequest): Response<BaseResponse>

    @GET("/cash_register/v2/entries/pull/")
    suspend fun pullTransactions(@Query("server_seq") serverSeq: Long, @Query("limit") limit: Int): Response<PullTransactionsResponse>

    /**
     * Daily totals only.
     */
    @POST("/cash_register/v1/report?report_type=daily&file_type=pdf")
    suspend fun getCashRegisterReportDaily(@Body cashRegisterReportRequest: CashRegisterReportRequest): Response<PdfGenerationResponse>

    /**
     * Daily totals with each day's entries.
     */
    @POST("/cash_register/v1/report?report_type=detailed&file_type=pdf")
    suspend fun getCashRegisterReportDetailed(@Body cashRegisterReportRequest: CashRegisterReportRequest): Response<PdfGenerationResponse>

    @GET("/v1/uploads/gen-pre-signed-url")
    fun genPreSignedUrl(
        @Query("userId") userId: String?, @Query("contentType") contentType: String?,
        @Query("extension") extension: String?, @Query("debug") debug: Int?
    ): Call<DestinationUrlResponse>

    /**
     * The A/B experiments for the user (or the anonymous id before login), a page at a time.
     */
    @POST("/v1/ab/experiments/sync/")
    suspend fun syncExperiments(@Body body: ABRequest): Response<ABResponse>
}
