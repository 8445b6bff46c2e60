/*
 * Declares the Retrofit endpoint that issues a pre-signed destination for uploading one image.
 * Each call returns a blocking Retrofit Call whose body holds the upload and access URLs.
 */
package com.taltarix.cashbook.data.entities.imageupload

import com.taltarix.cashbook.data.entities.imageupload.models.DestinationUrlResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ImageUploadApi {

    /**
     * All four query values are nullable, and Retrofit leaves out any parameter passed as null.
     */
    @GET("/v1/uploads/gen-pre-signed-url")
    fun genPreSignedUrl(
        @Query("userId") userId: String?, @Query("contentType") contentType: String?,
        @Query("extension") extension: String?, @Query("debug") debug: Int?
    ): Call<DestinationUrlResponse>
}
