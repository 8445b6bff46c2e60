/*
 * Abstract Dagger module that binds each repository or data-source interface to its implementation
 * class, so anything that injects the interface receives the implementation. Dagger generates no
 * body for these abstract methods and only records the mapping. Each implementation must itself be
 * constructible by Dagger, for example through an @Inject constructor. Every binding is
 * @Singleton, so each interface resolves to one shared instance per component.
 */
package com.taltarix.cashbook.data.di

import com.taltarix.cashbook.data.ab.repository.ABRepository
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.alarm.AlarmRepository
import com.taltarix.cashbook.data.alarm.AlarmRepositoryImpl
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.inAppReviewShowings.repository.InAppReviewsShowingsRepo
import com.taltarix.cashbook.data.inAppReviewShowings.repository.InAppReviewsShowingsRepoImpl
import com.taltarix.cashbook.data.passbook.local.PassbookRepository
import com.taltarix.cashbook.data.passbook.local.PassbookRepositoryImpl
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.cashbook.data.user.remote.UserRemoteDataSource
import com.taltarix.cashbook.data.user.remote.UserRemoteDataSourceImpl
import com.taltarix.cashbook.data.user.repository.UserRepository
import com.taltarix.cashbook.data.user.repository.UserRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class ApplicationModuleRepos {

    /**
     * Scoping the binding keeps one BookRepositoryImpl for all BookRepository injections within
     * the component.
     */
    @Singleton
    @Binds
    abstract fun bindBookRepository(impl: BookRepositoryImpl?): BookRepository

    @Singleton
    @Binds
    abstract fun bindUserRepository(impl: UserRepositoryImpl?): UserRepository

    @Singleton
    @Binds
    abstract fun bindUserRemoteDataSource(impl: UserRemoteDataSourceImpl?): UserRemoteDataSource


    @Singleton
    @Binds
    abstract fun bindTransactionRepository(impl: TransactionRepositoryImpl?): TransactionRepository

    @Singleton
    @Binds
    abstract fun bindABRepository(impl: ABRepositoryImpl?): ABRepository

    @Singleton
    @Binds
    abstract fun bindAlarmRepository(impl: AlarmRepositoryImpl?): AlarmRepository

    @Singleton
    @Binds
    abstract fun bindInAppReviewShowingsRepository(impl: InAppReviewsShowingsRepoImpl?): InAppReviewsShowingsRepo

    /**
     * Unlike the other repositories here, PassbookRepository and its implementation sit in the
     * passbook.local package.
     */
    @Singleton
    @Binds
    abstract fun bindPassbookRepository(impl: PassbookRepositoryImpl?): PassbookRepository
}
