/*
 * Binds the repository interface to its implementation, so anything that injects the interface
 * receives the implementation; Dagger must be able to provide that implementation type itself.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.di

import com.taltarix.cashbook.data.entities.categories.categoryTransaction.repository.CategoryTransactionRepository
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.repository.CategoryTransactionRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class CategoryTransactionRepoModule {
    @Binds
    abstract fun bindCategoryTransactionRepository(
        categoryTransactionRepositoryImpl: CategoryTransactionRepositoryImpl
    ): CategoryTransactionRepository
}
