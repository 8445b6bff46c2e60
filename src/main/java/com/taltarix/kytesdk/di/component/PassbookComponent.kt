/*
 * Dagger component that builds the passbook graph from PassbookModule and injects it into the
 * engine and the transaction syncer; its builder must receive a Context and SharedPreferences
 * before build().
 */
package com.taltarix.kytesdk.di.component

import android.content.Context
import android.content.SharedPreferences
import com.taltarix.kytesdk.data.repository.BankTransactionSyncer
import com.taltarix.kytesdk.di.module.PassbookModule
import com.taltarix.kytesdk.domain.PassbookEngine
import dagger.BindsInstance
import dagger.Component

@Component(modules = [PassbookModule::class])
interface PassbookComponent {

    fun inject(passbookEngine: PassbookEngine)

    fun inject(bankTransactionSyncer: BankTransactionSyncer)

    @Component.Builder
    interface PassbookComponentBuilder {
        fun build(): PassbookComponent

        @BindsInstance
        fun context(context: Context): PassbookComponentBuilder

        // This bound instance is what PassbookModule wraps into PassbookConfig.
        @BindsInstance
        fun sharedPreferences(sharedPreferences: SharedPreferences): PassbookComponentBuilder
    }
}
