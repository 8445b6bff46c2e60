/*
 * Retrofit GET request for predefined categories, paged by a server sequence passed as
 * `server_seq` and a page size passed as `limit`, returning the raw HTTP response.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.remote

import com.taltarix.cashbook.data.entities.categories.categoryPredefined.models.CategoryPredefinedResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryPredefinedApi {

    @GET("/cash_register/v1/predefinedCategory")
    suspend fun getPredefinedCategories(
        @Query("server_seq") serverSeq: Long,
        @Query("limit") limit: Int
    ): Response<CategoryPredefinedResponse>

}
