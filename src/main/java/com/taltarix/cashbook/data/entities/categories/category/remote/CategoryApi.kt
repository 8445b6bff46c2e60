/*
 * Retrofit endpoints for syncing categories with the server: both share one path, pulling pages
 * with GET and pushing local rows with POST.
 */
package com.taltarix.cashbook.data.entities.categories.category.remote

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.entities.categories.category.models.remote.CategoriesResponse
import com.taltarix.cashbook.data.entities.categories.category.models.remote.PushCategoriesRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CategoryApi {

    // pulls category from server based on the sequence mentioned
    @GET("/cash_register/v1/category")
    suspend fun pullCategories(
        @Query("server_seq") serverSeq: Long,
        @Query("limit") limit: Int

    ): Response<CategoriesResponse>

    @POST("/cash_register/v1/category")
    suspend fun pushCategories(@Body categoriesRequest: PushCategoriesRequest): Response<BaseResponse>
}
