/*
 * Retrofit endpoints that pull and push category-transaction links for a book. Because both are
 * suspend functions returning Response, an HTTP error status comes back as an unsuccessful
 * Response rather than an exception. Network failures still throw.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.remote

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.remote.CategoriesTransactionsResponse
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.remote.PushCategoriesTransactionsRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CategoryTransactionApi {

    /**
     * bookId, serverSeq and limit are sent as query parameters exactly as given, and a null bookId
     * is left out.
     */
    @GET("/cash_register/v1/category/entry/")
    suspend fun pullCategoryTransactions(
        @Query("book_id") bookId: String?, @Query("server_seq") serverSeq: Long,
        @Query("limit") limit: Int
    ): Response<CategoriesTransactionsResponse>

    /**
     * Posts the whole request body in a single call and returns the server's BaseResponse.
     */
    @POST("/cash_register/v1/category/entry")
    suspend fun pushCategoryTransactions(
        @Body pushCategoriesTransactionsRequest: PushCategoriesTransactionsRequest?
    ): Response<BaseResponse>
}
