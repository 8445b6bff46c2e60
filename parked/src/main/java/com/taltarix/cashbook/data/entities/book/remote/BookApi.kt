/*
 * Declares Retrofit suspend calls that push books to and pull books from one sync path. They
 * return the raw Response, so callers must check the status themselves.
 */
package com.taltarix.cashbook.data.entities.book.remote

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.entities.book.models.remote.BooksRequest
import com.taltarix.cashbook.data.entities.book.models.remote.BooksResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BookApi{
    @POST("/v1/books/sync/")
    suspend fun pushBooks(@Body body: BooksRequest): Response<BaseResponse>

    /**
     * Pulls rows after a given server sequence, capped by limit.
     */
    @GET("/v1/books/sync/")
    suspend fun pullBooks(@Query("server_seq") serverSeq:Long, @Query("limit") limit: Int): Response<BooksResponse>

}
