/*
 * Supplies the predefined-category network client and local data-access object to a Dagger graph:
 * the API is created from the shared Retrofit instance, and the DAO comes from the Room database.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.di

import com.taltarix.cashbook.data.db.CashbookDatabase
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.local.CategoryPredefinedDao
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.remote.CategoryPredefinedApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class CategoryPredefinedModule {

    /**
     * Unscoped, so Dagger calls retrofit.create again for each injection.
     */
    @Provides
    fun provideCategoryPredefinedApi(retrofit: Retrofit): CategoryPredefinedApi =
        retrofit.create(CategoryPredefinedApi::class.java)

    @Provides
    fun provideCategoryPredefinedDao(cashbookDatabase: CashbookDatabase): CategoryPredefinedDao =
        cashbookDatabase.categoryPredefinedDao()
}
