/*
 * Tells Dagger to satisfy requests for CategoryPredefinedRepository with
 * CategoryPredefinedRepositoryImpl, which Dagger must itself know how to construct.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.di

import com.taltarix.cashbook.data.entities.categories.categoryPredefined.repository.CategoryPredefinedRepository
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.repository.CategoryPredefinedRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class CategoryPredefinedRepoModule {

    @Binds
    abstract fun bindCategoryPredefinedRepository(categoryPredefinedRepositoryImpl: CategoryPredefinedRepositoryImpl): CategoryPredefinedRepository
}
