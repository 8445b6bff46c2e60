/*
 * Tells Dagger to supply BookRepositoryImpl wherever a BookRepository is requested; the method is
 * abstract because @Binds methods have no body.
 */
package com.taltarix.cashbook.data.entities.book.di

import com.taltarix.cashbook.data.entities.book.repository.BookRepository
import com.taltarix.cashbook.data.entities.book.repository.BookRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class BookRepoModule {

    @Binds
    abstract fun bindBookRepository(bookRepositoryImpl: BookRepositoryImpl): BookRepository
}
