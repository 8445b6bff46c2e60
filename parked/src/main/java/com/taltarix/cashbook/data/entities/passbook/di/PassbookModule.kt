/*
 * Supplies Dagger with the passbook DAO by asking the injected CashbookDatabase for it, so no
 * caller builds the DAO itself.
 */
package com.taltarix.cashbook.data.entities.passbook.di

import com.taltarix.cashbook.data.db.CashbookDatabase
import com.taltarix.cashbook.data.entities.passbook.local.PassbookDao

import dagger.Module
import dagger.Provides

@Module
class PassbookModule {
    @Provides
    fun providePassbookDao(cashbookBookDataBase: CashbookDatabase): PassbookDao {
        return cashbookBookDataBase.passbookDao()
    }
}
