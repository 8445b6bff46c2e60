/*
 * Dagger module supplying the language-order pieces. The Retrofit-generated API, the process-wide
 * cache object and the walkthrough use case are each built from injected dependencies.
 */
package com.taltarix.cashbook.data.entities.languageorder.di

import com.taltarix.cashbook.data.entities.languageorder.local.LanguageOrderCache
import com.taltarix.cashbook.data.entities.languageorder.remote.LanguageOrderApi
import com.taltarix.cashbook.data.entities.user.repository.UserRepository
import com.taltarix.cashbook.ui.authentication.walkthrough.LanguageOrderUseCase
import dagger.Module
import dagger.Provides
import locale.LocaleConfig
import retrofit2.Retrofit

@Module
class LanguageOrderModule {

    /**
     * Retrofit builds the interface implementation at runtime from its annotations.
     */
    @Provides
    fun provideLanguageOrderApi(
        retrofit: Retrofit
    ): LanguageOrderApi {
        return  retrofit.create(LanguageOrderApi::class.java)
    }

    /**
     * Returns the singleton object, so every injection point reads and writes the same cached
     * list.
     */
    @Provides
    fun provideLanguageOrderCache(): LanguageOrderCache {
        return LanguageOrderCache
    }

    /**
     * Without a scope annotation, Dagger calls this method for each request, creating a fresh use
     * case each time.
     */
    @Provides
    fun provideLanguageOrderUseCase(
        userRepository: UserRepository,
        localeConfig: LocaleConfig
    ): LanguageOrderUseCase {
        return LanguageOrderUseCase(
            userRepository = userRepository,
            localeConfig = localeConfig
        )
    }

}
