/*
 * Declares the Retrofit endpoints behind the repository's sync, both on one path. GET returns the
 * full list of properties to pull. POST sends a batch of dirty rows wrapped in a request body and
 * answers with a base response.
 */
package com.taltarix.cashbook.data.entities.bookProperties.remote

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.entities.bookProperties.models.BookProperties
import com.taltarix.cashbook.data.entities.bookProperties.models.BookPropertiesRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BookPropertiesApi {

    @GET("/cash_register/v1/user-book-properties")
    suspend fun pullBookProperties(): Response<List<BookProperties>>

    @POST("/cash_register/v1/user-book-properties")
    suspend fun pushBookProperties(
        @Body body: BookPropertiesRequest
    ): Response<BaseResponse>
}
