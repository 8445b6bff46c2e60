/*
 * Retrofit endpoint for the language order. It returns the raw Response so callers can check the
 * HTTP status before reading the body.
 */
package com.taltarix.cashbook.data.entities.languageorder.remote

import com.taltarix.cashbook.data.entities.languageorder.model.remote.LanguageOrderResponse

import retrofit2.Response
import retrofit2.http.GET

interface LanguageOrderApi {

    @GET("/cash_register/v1/language-order")
    suspend fun getLanguageOrder(): Response<LanguageOrderResponse>
}
