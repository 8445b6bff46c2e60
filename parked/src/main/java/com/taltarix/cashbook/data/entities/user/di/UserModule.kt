/*
 * A singleton-installed Hilt module that builds UserApi from the shared Retrofit instance. The
 * binding is unscoped, so each injection calls create again.
 */
package com.taltarix.cashbook.data.entities.user.di

import com.taltarix.cashbook.data.entities.user.remote.UserApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class UserModule {

    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
