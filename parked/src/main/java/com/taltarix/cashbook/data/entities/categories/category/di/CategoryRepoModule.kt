/*
 * Binds CategoryRepositoryImpl to the CategoryRepository interface, so injecting the interface
 * yields the implementation, and includes CategoryModule so its API and DAO bindings are available
 * alongside.
 */
package com.taltarix.cashbook.data.entities.categories.category.di

import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository
import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module(includes = [CategoryModule::class])
abstract class CategoryRepoModule {
    @Reusable
    @Binds
    abstract fun bindCategoryRepository(categoryRepositoryImpl: CategoryRepositoryImpl): CategoryRepository

}
