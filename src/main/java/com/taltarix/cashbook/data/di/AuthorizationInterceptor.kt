/*
 * OkHttp interceptor that copies each request, adds headers taken from preferences and fixed
 * values, and sends the copy on down the chain.
 */
package com.taltarix.cashbook.data.di

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import java.io.IOException
import java.util.Objects
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(private val sharedPreferencesHelper: SharedPreferencesHelper) :
    Interceptor {

    // Adds the session token and client headers to every request
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Objects.requireNonNull(request)
        val requestBuilder = request.newBuilder()
        // The token header is sent only while the user is logged in; a logged-in user with no
        // stored token sends it empty.
        if (sharedPreferencesHelper.isUserLoggedIn()) {
            val token = sharedPreferencesHelper.getToken() ?: ""
            requestBuilder.addHeader("x-taltarix-token", token)
        }
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with both values.
        requestBuilder.addHeader("x-kb-platform", "android")
        requestBuilder.addHeader("x-kb-app-name", "cashbook")
        requestBuilder.addHeader("x-kb-app-version", 89.toString())
        requestBuilder.addHeader(
            "x-kb-app-locale", sharedPreferencesHelper.getLanguage().languageLocale
        )
        return chain.proceed(requestBuilder.build())
    }
}
