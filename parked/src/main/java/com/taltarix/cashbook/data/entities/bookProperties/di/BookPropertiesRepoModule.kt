/*
 * Binds the repository interface to its implementation in the singleton component, so injecting
 * BookPropertiesRepository yields BookPropertiesRepositoryImpl.
 */
package com.taltarix.cashbook.data.entities.bookProperties.di

import com.taltarix.cashbook.data.entities.bookProperties.repository.BookPropertiesRepository
import com.taltarix.cashbook.data.entities.bookProperties.repository.BookPropertiesRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class BookPropertiesRepoModule {

    @Binds
    abstract fun bindBookPropertiesRepository(bookPropertiesRepositoryImpl: BookPropertiesRepositoryImpl): BookPropertiesRepository

}
