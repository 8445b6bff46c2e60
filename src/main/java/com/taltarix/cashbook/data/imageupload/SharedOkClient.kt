/*
 * Holds one OkHttpClient, built once in the companion and shared by every caller of
 * getSharedClient.
 */
package com.taltarix.cashbook.data.imageupload

import okhttp3.OkHttpClient

class SharedOkClient {

    companion object {
        private val client: OkHttpClient = OkHttpClient.Builder().build()

        fun getSharedClient(): OkHttpClient {
            return client
        }
    }

}
