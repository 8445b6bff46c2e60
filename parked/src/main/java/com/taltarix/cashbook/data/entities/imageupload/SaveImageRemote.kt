/*
 * Uploads a local image to remote storage and returns a URL for it, falling back to the input URL.
 * saveImage asks ImageUploadApi for a pre-signed destination using the stored user id. uploadToCDN
 * then PUTs the image bytes, read through the content resolver, to that upload URL on the shared
 * OkHttp client. create supplies the request body. Both network calls run synchronously on the
 * calling thread.
 */
package com.taltarix.cashbook.data.entities.imageupload

import android.content.Context
import android.net.Uri

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper

import il.i_2

import java.io.IOException
import java.io.InputStream

import jl.d_2

import ll.b_2

import okhttp3.RealCall
import okhttp3.Request
import okhttp3.RequestBody

import sl.g_2
import sl.p_2
import sl.z_2

class SaveImageRemote (
    private val context: Context,
    private val imageUploadApi: ImageUploadApi,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) {

    /**
     * Builds a body over a stream that uploadToCDN opened and closes in its finally block, so the
     * body must be written while that call is still running.
     */
    private fun create(mediaType: i_2?, inputStream: InputStream, sourceImage: Uri): RequestBody {
        return object : RequestBody() {
            override fun contentType(): i_2? {
                return mediaType
            }

            // Length is the size the resolver reports for the image (-1, unknown, if it has
            // none), not what the stream has available; 0 if that fails
            override fun contentLength(): Long {
                return try {
                    context.contentResolver.openAssetFileDescriptor(sourceImage, "r")?.use { it.length } ?: -1L
                } catch (e: IOException) {
                    0
                }
            }

            @Throws(IOException::class)
            override fun writeTo(sink: g_2) {
                var source: z_2? = null
                try {
                    source = p_2.c(inputStream)
                    sink.J(source)
                } finally {
                    d_2.e(source)
                }
            }
        }
    }

    /**
     * Returns the Boolean produced from the executed response. Any exception thrown here,
     * including a missing stream, is left to saveImage to catch.
     */
    private fun uploadToCDN(sourceImage: Uri, s3UploadUrl: String): Boolean {
        val type = context.contentResolver.getType(sourceImage)
        val defaultMediaType = i_2.b("image/jpg")
        // The resolver's type is used when it knows one, such as "image/png". When it returns
        // null, the body is labelled "image/jpg".
        val mediaType = if (type != null) i_2.b(type) else defaultMediaType
        val inputStream: InputStream =
            context.contentResolver.openInputStream(sourceImage)!!
        // The finally block closes the input stream whether the request succeeds or throws.
        try {
            val body = create(mediaType, inputStream, sourceImage)
            val request: Request = Request.Builder().url(s3UploadUrl).method("PUT", body).build()
            val sharedClient = SharedOkClient.sharedClient
            // The call is built directly on the shared client and given its own transmitter
            val call = RealCall(sharedClient, request, false)
            call.b = b_2(sharedClient, call)
            // The call goes through Firebase Performance's OkHttp wrapper, so the request is
            // timed. `use` closes the response after its result is read.
            return FirebasePerfOkHttpClient.execute(call).use { it.b() }
        } finally {
            inputStream.close()
        }
    }

    /**
     * url is parsed as a content Uri. The method returns the access URL only when all three checks
     * on the next lines pass. Otherwise, including on any exception, it returns url unchanged.
     */
    fun saveImage(url: String): String {
        return try {
            val imageUri = Uri.parse(url)
            val response =
                imageUploadApi.genPreSignedUrl(sharedPreferencesHelper.getUserId(), "image/jpeg", ".jpg", 0).execute()
            val destinationResponse = response.body()
            // The checks short-circuit, so the upload runs only when the server answered
            // successfully with a non-null body.
            if (response.isSuccessful && destinationResponse != null && uploadToCDN(imageUri, destinationResponse.uploadUrl)) {
                return destinationResponse.accessUrl
            }
            url
        } catch (e: Exception) {
            return url
        }

    }
}
