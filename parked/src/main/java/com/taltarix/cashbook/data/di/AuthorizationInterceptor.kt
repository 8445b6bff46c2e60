package com.taltarix.cashbook.data.di

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import java.io.IOException
import java.util.Objects
import v.b0
import v.d0
import v.h0.h.f
import v.v_2

class AuthorizationInterceptor(private val sharedPreferencesHelper: SharedPreferencesHelper) :
    v_2 {

    // Adds the session token and client headers to every request
    @Throws(IOException::class)
    override fun intercept(chain: v_2.a): d0 {
        val realChain = chain as f
        val request = realChain.e_4
        Objects.requireNonNull(request)
        val requestBuilder = b0.a(request)
        // Token header only when logged in; a null token is sent as an empty value.
        if (sharedPreferencesHelper.isUserLoggedIn) {
            val token = sharedPreferencesHelper.getToken() ?: ""
            requestBuilder.c_4.a("x-taltarix-token", token)
        }
        // These client headers go on every request, logged in or not.
        requestBuilder.c_4.a("x-kb-platform", "android")
        requestBuilder.c_4.a("x-kb-app-name", "cashbook")
        // The version is the fixed string "89", not read at runtime.
        requestBuilder.c_4.a("x-kb-app-version", 89.toString())
        requestBuilder.c_4.a(
            "x-kb-app-locale", sharedPreferencesHelper.getLanguage().languageLocale
        )
        return realChain.b(requestBuilder.a(), realChain.b, realChain.c)
    }
}
