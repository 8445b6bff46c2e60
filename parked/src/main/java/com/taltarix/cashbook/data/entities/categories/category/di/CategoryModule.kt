/*
 * Dagger module that builds the category API by asking the injected Retrofit instance for a
 * CategoryApi implementation, and takes the category DAO from the injected database; it also pulls
 * SingletonModule into the graph.
 */
package com.taltarix.cashbook.data.entities.categories.category.di

import com.taltarix.cashbook.data.db.CashbookDatabase
import com.taltarix.cashbook.data.entities.categories.category.local.CategoryDao
import com.taltarix.cashbook.data.entities.categories.category.remote.CategoryApi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit

@Module(includes = [SingletonModule::class])
class CategoryModule {

    @Provides
    @Reusable
    fun provideCategoryApi(retrofit: Retrofit): CategoryApi = retrofit.create(CategoryApi::class.java)

    @Provides
    @Reusable
    fun provideCategoryDao(cashbookBookDataBase: CashbookDatabase): CategoryDao =
        cashbookBookDataBase.categoryDao()
}
