/*
 * Creates the ImageUploadApi implementation from a caller-supplied Retrofit, whose base URL and
 * converters it uses.
 */
package com.taltarix.cashbook.data.entities.imageupload.di

import com.taltarix.cashbook.data.entities.imageupload.ImageUploadApi

import retrofit2.Retrofit

class ImageUploadModule {
    fun provideImageUploadApi(retrofit: Retrofit): ImageUploadApi {
        return retrofit.create(ImageUploadApi::class.java)
    }
}
