/*
 * Declares the Retrofit endpoints for syncing cash-register entries with the server and for
 * requesting generated report files. Pull reads entries in pages from a server sequence cursor,
 * push sends local changes in one request body, and the report call posts filter data with the
 * report and file type in the query. Each call returns a Response, so callers check the status and
 * body themselves rather than catching HTTP errors.
 */
package com.taltarix.cashbook.data.entities.transaction.remote

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.entities.transaction.models.remote.PdfGenerationResponse
import com.taltarix.cashbook.data.entities.transaction.models.remote.PullTransactionsResponse
import com.taltarix.cashbook.data.entities.transaction.models.remote.PushTransactionsRequest
import com.taltarix.cashbook.data.entities.transaction.models.reports.CashRegisterReportRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TransactionApi {
    /**
     * The leading slash resolves the path from the host root. Any path in the base URL is dropped,
     * and the two values go into the query, as in ?server_seq=120&limit=50.
     */
    @GET("/cash_register/v2/entries/pull/")
    suspend fun pullTransactions(
        @Query("server_seq") serverSeq: Long,
        @Query("limit") limit: Int
    ): Response<PullTransactionsResponse>

    /**
     * The push reply carries only the shared BaseResponse, with no entry data.
     */
    @POST("/cash_register/v2/entries/push/")
    suspend fun pushTransactions(
        @Body body: PushTransactionsRequest
    ): Response<BaseResponse>

    /**
     * The request object is sent as the body, while report_type and file_type are added to the
     * URL.
     */
    @POST("/cash_register/v1/report")
    suspend fun getCashRegisterReport(
        @Body cashRegisterReportRequest: CashRegisterReportRequest,
        @Query("report_type") reportType: String,
        @Query("file_type") fileType: String
    ): Response<PdfGenerationResponse>
}
