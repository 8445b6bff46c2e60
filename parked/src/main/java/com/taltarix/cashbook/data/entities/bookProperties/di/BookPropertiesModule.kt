/*
 * Hilt module in the singleton component that builds the book-properties Retrofit API and takes
 * the DAO from the Room database.
 */
package com.taltarix.cashbook.data.entities.bookProperties.di

import com.taltarix.cashbook.data.db.CashbookDatabase
import com.taltarix.cashbook.data.entities.bookProperties.local.BookPropertiesDao
import com.taltarix.cashbook.data.entities.bookProperties.remote.BookPropertiesApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
class BookPropertiesModule{
    /**
     * Retrofit generates the implementation from the interface's annotations.
     */
    @Provides
    fun provideBookPropertiesApi(retrofit: Retrofit): BookPropertiesApi = retrofit.create(BookPropertiesApi::class.java)
    /**
     * Reuses the database's own DAO accessor.
     */
    @Provides
    fun provideBookPropertiesDao(cashbookBookDataBase: CashbookDatabase): BookPropertiesDao = cashbookBookDataBase.bookPropertiesDao()
}
