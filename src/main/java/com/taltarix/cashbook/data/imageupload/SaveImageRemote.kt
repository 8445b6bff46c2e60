package com.taltarix.cashbook.data.imageupload

import android.content.Context
import android.net.Uri
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.models.responses.DestinationUrlResponse
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.Source
import okio.source
import retrofit2.Response
import java.io.IOException
import java.io.InputStream

/**
 * Uploads a local image to a pre-signed URL obtained from the API.
 */
class SaveImageRemote(
        private val context: Context,
        private val apiClient: ApiClient,
        private val sharedPreferencesHelper: SharedPreferencesHelper
) {

    /**
     * Blocking PUT of the content at uri to urlString, so it must run off the main thread. Returns
     * true only for a 2xx response. Network errors are thrown, not returned as false.
     */
    fun uploadImage(uri: Uri, urlString: String): Boolean {

        val mediaType: MediaType?
        val mimeType = context.contentResolver.getType(uri)
        val defaultImageMediaType = "image/jpg".toMediaTypeOrNull()

        // If the resolver reports no type, image/jpg is sent. If it reports a type that cannot be
        // parsed, no content type is sent.
        mediaType = if (mimeType != null) {
            mimeType.toMediaTypeOrNull()
        } else {
            defaultImageMediaType
        }

        // openInputStream may return null. The !! turns that into an exception, which saveImage
        // catches.
        val inputStream: InputStream = context.contentResolver.openInputStream(uri)!!

        val requestBody: RequestBody = object : RequestBody() {

            // override the method to obtain the correct content type
            override fun contentType(): MediaType? {
                return mediaType
            }

            // override the method to obtain the correct content length
            override fun contentLength(): Long {

                var contentLength = -1L

                try {
                    // The length is the size the resolver reports for the uri. If it is unknown
                    // or cannot be read, -1 (unknown length) is reported.
                    contentLength = context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L

                } catch (e: IOException) {
                    contentLength = -1L
                }

                return contentLength
            }

            override fun writeTo(sink: BufferedSink) {
                var source: Source? = null
                try {
                    source = inputStream.source()
                    sink.writeAll(source)

                } finally {
                    // Closing the okio source also closes the wrapped input stream.
                    source?.closeQuietly()
                }
            }
        }

        val request = Request.Builder().apply {
            url(urlString)
            put(requestBody)
        }.build()
        val call = SharedOkClient.getSharedClient().newCall(request)
        try {
            val response: okhttp3.Response = call.execute()

            return response.use { it.isSuccessful }
        } finally {
            inputStream.closeQuietly()
        }

    }

    // todo - catch and handle errors
    fun saveImage(url: String): String {

        // Fetches a pre-signed URL, uploads the image there and returns its access URL. If
        // anything fails, including a null body, a non-2xx response or a failed upload, the given
        // url comes back unchanged.
        try {
            val uri = Uri.parse(url)

            val response: Response<DestinationUrlResponse> =
                apiClient.genPreSignedUrl(sharedPreferencesHelper.getUserId(), "image/jpeg", ".jpg", 0).execute()

            response.body()?.let {
                if (response.isSuccessful) {

                    if (uploadImage(uri, it.uploadUrl)) {
                        return it.accessUrl
                    }
                }
            }
        } catch (ex: Exception) {
            // on any failure the original url is returned
        }

        return url

    }

}
