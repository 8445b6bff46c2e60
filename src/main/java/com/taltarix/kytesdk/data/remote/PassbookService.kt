package com.taltarix.kytesdk.data.remote

import com.taltarix.kytesdk.data.model.TemplateRequestBody
import com.taltarix.kytesdk.model.Group
import com.taltarix.kytesdk.model.Template
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The template server's API: bank sender groups changed after a time, and the templates of the
 * groups asked for.
 */
interface PassbookService {

    @GET("api/groups")
    suspend fun fetchGroups(@Query("updatedAt") updatedAt: String): Response<List<Group>>

    @POST("api/templates/getTemplates")
    suspend fun fetchTemplate(@Body templateRequestBody: TemplateRequestBody): Response<List<Template>>
}
