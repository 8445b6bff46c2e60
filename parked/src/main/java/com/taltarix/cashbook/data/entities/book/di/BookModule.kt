/*
 * Supplies the book data-access objects to Dagger: the remote BookApi is generated from the shared
 * Retrofit instance, and BookDao is taken from CashbookDatabase.
 */
package com.taltarix.cashbook.data.entities.book.di

import com.taltarix.cashbook.data.db.CashbookDatabase
import com.taltarix.cashbook.data.entities.book.local.BookDao
import com.taltarix.cashbook.data.entities.book.remote.BookApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class BookModule {

    @Provides
    fun provideBookApi(retrofit: Retrofit): BookApi {
        // Retrofit builds the implementation from the interface's own annotations.
        return retrofit.create(BookApi::class.java)
    }

    @Provides
    fun provideBookDao(cashbookBookDataBase: CashbookDatabase): BookDao {
        return cashbookBookDataBase.bookDao()
    }
}
