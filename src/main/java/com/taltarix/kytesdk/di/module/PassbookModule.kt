/*
 * Supplies the passbook dependencies to Dagger. The Context and SharedPreferences bound on the
 * component flow into a content resolver, the database with its three DAOs, a config wrapper and a
 * network service. These are then assembled into the two repositories, a bank processor and the
 * manager that drives processors. No provider carries a scope annotation, so Dagger calls the
 * provider again for every injection request.
 */
package com.taltarix.kytesdk.di.module

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.taltarix.kytesdk.data.db.PassbookDatabase
import com.taltarix.kytesdk.data.db.dao.GroupDao
import com.taltarix.kytesdk.data.db.dao.TemplateDao
import com.taltarix.kytesdk.data.db.dao.TransactionDao
import com.taltarix.kytesdk.data.local.pref.PassbookConfig
import com.taltarix.kytesdk.data.network.PassbookServiceHelper
import com.taltarix.kytesdk.data.remote.PassbookService
import com.taltarix.kytesdk.data.repository.BankRepositoryImpl
import com.taltarix.kytesdk.data.repository.PassbookRepositoryImpl
import com.taltarix.kytesdk.domain.PassbookManager
import com.taltarix.kytesdk.domain.PassbookSDK
import com.taltarix.kytesdk.domain.processor.BankProcessor
import com.taltarix.kytesdk.domain.processor.BaseProcessor
import com.taltarix.kytesdk.domain.repository.BankRepository
import com.taltarix.kytesdk.domain.repository.PassbookRepository
import com.taltarix.kytesdk.model.Message
import com.taltarix.kytesdk.model.PassbookItem
import com.taltarix.kytesdk.model.Transaction
import dagger.Module
import dagger.Provides

@Module
class PassbookModule {

    @Provides
    fun providePassbookRepository(
        contentResolver: ContentResolver,
        groupDao: GroupDao,
        templateDao: TemplateDao,
        transactionDao: TransactionDao,
        passbookService: PassbookService
    ): PassbookRepository {
        // The constructor takes the service first, then the group, template and transaction DAOs,
        // then the resolver; because the three DAO types differ, a swapped argument fails to
        // compile.
        return PassbookRepositoryImpl(
            passbookService,
            groupDao,
            templateDao,
            transactionDao,
            contentResolver
        )
    }

    @Provides
    fun providePassbookService(): PassbookService {
        // A service instance is created from the shared networkClient held by
        // PassbookServiceHelper each time one is requested.
        return PassbookServiceHelper.networkClient.create(PassbookService::class.java)
    }

    @Provides
    fun provideBankRepository(
        templateDao: TemplateDao,
        transactionDao: TransactionDao,
        groupDao: GroupDao,
        passbookService: PassbookService,
        passbookConfig: PassbookConfig
    ): BankRepository {
        // Takes the same DAO, service and config dependencies as the passbook repository, but in
        // transaction, template, group order, plus the preference-backed config.
        return BankRepositoryImpl(
            transactionDao,
            templateDao,
            groupDao,
            passbookService,
            passbookConfig
        )
    }

    @Provides
    fun provideBankProcessor(bankRepository: BankRepository): BankProcessor<Message, Transaction> {
        return BankProcessor(bankRepository)
    }

    @Provides
    fun providePassbookTypeHandler(bankProcessor: BankProcessor<Message, Transaction>)
            : PassbookManager<Message, out PassbookItem> {

        // One bank processor per configured passbook type
        val list = Array<BaseProcessor<Message, Transaction>>(PassbookSDK.passbookTypeList.size) { bankProcessor }

        // The spread operator passes the array as the vararg. With Wallet and Bank configured, the
        // manager receives two references to the one processor and processMessages runs it twice;
        // with an empty type list it receives no processors.
        return PassbookManager(*list)
    }

    @Provides
    fun provideContentResolver(context: Context): ContentResolver {
        // Taken from the application context, so the resolver does not depend on whichever Context
        // was bound.
        return context.applicationContext.contentResolver
    }

    @Provides
    fun providePassbookDatabase(context: Context): PassbookDatabase {
        return PassbookDatabase.getPassbookDatabase(context)
    }

    @Provides
    fun provideGroupDao(passbookDatabase: PassbookDatabase): GroupDao {
        return passbookDatabase.getGroupDao()
    }

    @Provides
    fun provideTemplateDao(passbookDatabase: PassbookDatabase): TemplateDao {
        return passbookDatabase.getTemplateDao()
    }

    @Provides
    fun provideTransactionDao(passbookDatabase: PassbookDatabase): TransactionDao {
        return passbookDatabase.getTransactionDao()
    }

    @Provides
    fun providePassbookConfig(sharedPreferences: SharedPreferences): PassbookConfig {
        // Each call wraps the same bound preferences, so every PassbookConfig instance sees the
        // same stored values.
        return PassbookConfig(sharedPreferences)
    }

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        // The unchecked cast throws if getSystemService returns null or another type.
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
    }

}
