/*
 * Tells Dagger to hand out PassbookRepositoryImpl wherever a PassbookRepository is requested, so
 * dependents see only the interface and the implementation can change behind it.
 */
package com.taltarix.cashbook.data.entities.passbook.di

import com.taltarix.cashbook.data.entities.passbook.repository.PassbookRepository
import com.taltarix.cashbook.data.entities.passbook.repository.PassbookRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
abstract class PassbookRepoModule {
    @Binds
    abstract fun bindPassbookRepository(passbookRepositoryImpl: PassbookRepositoryImpl): PassbookRepository
}
