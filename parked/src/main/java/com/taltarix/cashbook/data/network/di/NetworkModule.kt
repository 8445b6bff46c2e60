/*
 * Builds the app's network stack: an OkHttp client with fixed timeouts and three interceptors, a
 * Retrofit instance on top of that client, and the default FirebaseAuth. The client from
 * providesHttpClient is the input to provideRetrofit, so every Retrofit call goes through the same
 * timeouts and interceptor chain.
 */
package com.taltarix.cashbook.data.network.di

import android.content.Context

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.GsonBuilder
import com.taltarix.cashbook.BuildConfig
import com.taltarix.cashbook.data.network.AnnotationExclusionStrategy
import com.taltarix.cashbook.data.network.AuthorizationInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    /**
     * Application interceptors run in the order they are added, so the authorization interceptor
     * runs before ChuckInterceptor and the Flipper one.
     */
    fun providesHttpClient(
        context: Context,
        authorizationInterceptor: AuthorizationInterceptor,
        @FlipperNetworkInterceptor flipperNetworkInterceptor: Interceptor
    ): OkHttpClient {
        // Reads may wait up to 90 seconds; connecting and writing are each capped at 45 seconds.
        val builder =
            OkHttpClient.Builder()
                .readTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .addInterceptor(authorizationInterceptor)

        builder.addInterceptor(ChuckInterceptor(context))

        builder.addInterceptor(flipperNetworkInterceptor)

        return builder.build()
    }

    fun provideRetrofit(
        httpClient: OkHttpClient
    ): Retrofit {
        // Relative endpoint paths resolve against MAIN_API_HOST, and Gson skips whatever
        // AnnotationExclusionStrategy excludes, in both directions.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.MAIN_API_HOST)
            .client(httpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setExclusionStrategies(AnnotationExclusionStrategy())
                        .create()
                )
            )
            .build()
    }

    /**
     * Returns the instance for the default Firebase app.
     */
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
}
