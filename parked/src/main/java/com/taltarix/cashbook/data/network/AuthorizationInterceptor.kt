/*
 * An OkHttp interceptor that adds headers to every request it handles. When the user is logged in
 * it adds the stored token; it always adds the platform, app name, fixed app version and current
 * locale. The request is then passed on down the chain.
 */
package com.taltarix.cashbook.data.network

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import locale.LocaleConfig
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
  private val sharedPreferencesHelper: SharedPreferencesHelper,
  private val localeConfig: LocaleConfig
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val original = chain.request()
    val requestBuilder = original.newBuilder()
    if (sharedPreferencesHelper.isUserLoggedIn()) {
      val token = sharedPreferencesHelper.getToken()
      // A logged-in user with no stored token still gets this header, with an empty value.
      requestBuilder.addHeader("x-taltarix-token", token ?: "")
    }

    // addHeader appends instead of replacing, so a header already set on the request gets a second
    // value.
    requestBuilder.addHeader("x-kb-platform", "android")
    requestBuilder.addHeader("x-kb-app-name", "cashbook")
    requestBuilder.addHeader("x-kb-app-version", "30300")
    requestBuilder.addHeader(
      "x-kb-app-locale",
      localeConfig.language.languageApiHeaderLocale
    )

    return chain.proceed(requestBuilder.build())
  }
}
