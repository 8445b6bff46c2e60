/*
 * Runtime-retained annotation tagging the interceptor that providesHttpClient adds last.
 */
package com.taltarix.cashbook.data.network.di

@Retention(AnnotationRetention.RUNTIME)
annotation class FlipperNetworkInterceptor
