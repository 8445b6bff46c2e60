/*
 * Exposes the experiment network API, built by Retrofit from the ABApi interface, and the
 * experiment DAO, taken from the Cashbook database.
 */
package com.taltarix.cashbook.data.entities.ab.di

import com.taltarix.cashbook.data.db.CashbookDatabase
import com.taltarix.cashbook.data.entities.ab.local.ABDao
import com.taltarix.cashbook.data.entities.ab.remote.ABApi
import retrofit2.Retrofit

class ABModule {

    fun provideABApi(retrofit: Retrofit): ABApi = retrofit.create(ABApi::class.java)

    fun provideABDao(cashbookDatabase: CashbookDatabase): ABDao = cashbookDatabase.abDao()
}
