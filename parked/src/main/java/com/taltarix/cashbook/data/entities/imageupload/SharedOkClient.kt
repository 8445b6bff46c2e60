/*
 * Creates one OkHttpClient per process and gives every caller that same instance.
 */
package com.taltarix.cashbook.data.entities.imageupload

import okhttp3.OkHttpClient

class SharedOkClient {
    companion object {
        private val mClient = OkHttpClient()
        val sharedClient: OkHttpClient
            get() = Companion.mClient;
    }
}
