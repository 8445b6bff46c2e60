/*
 * Dagger module that supplies two singletons for category–transaction links: a Retrofit-generated
 * API client and the DAO taken from the shared Room database.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.di

import com.taltarix.cashbook.data.db.CashbookDatabase
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.local.CategoryTransactionDao
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.remote.CategoryTransactionApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CategoryTransactionModule {

    @Singleton
    @Provides
    fun provideCategoryTransactionApi(retrofit: Retrofit): CategoryTransactionApi {
        // Retrofit builds the implementation from the interface's annotations, so the injected
        // instance's base URL and converters apply to every call.
        return retrofit.create(CategoryTransactionApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCategoryTransactionDao(cashbookBookDataBase: CashbookDatabase): CategoryTransactionDao {
        return cashbookBookDataBase.categoryTransactionDao()
    }

}
