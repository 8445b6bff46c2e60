package com.teldaro.internal.network.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the SDK's requests to another survey server (a test or local one) when the system property
 * `teldaro.baseUrl` names one; otherwise requests go to the configured host unchanged.
 */
object TestInterceptor : Interceptor {
    const val BASE_URL_PROPERTY = "teldaro.baseUrl"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(BASE_URL_PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .encodedPath(base.encodedPath.trimEnd('/') + request.url.encodedPath)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
