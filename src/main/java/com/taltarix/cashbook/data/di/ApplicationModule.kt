/*
 * Dagger module that builds the app-wide singletons: the Room database with one DAO per table
 * group, and a Retrofit client whose OkHttp stack runs every call through
 * AuthorizationInterceptor. It also builds one shared SharedPreferences file with the helpers on
 * top of it, plus Firebase auth, WorkManager, sync and alarm scheduling. Providers depend on each
 * other through their parameters. Dagger therefore builds the database before any DAO, and builds
 * the preferences helper, then the interceptor, then Retrofit, before ApiClient.
 */
package com.taltarix.cashbook.data.di

import android.content.Context
import android.content.SharedPreferences
import app.component.AmountFormatter
import app.alarm.AlarmScheduler
import app.alarm.AlarmSchedulerImpl
import app.util.WhatsAppHelper
import com.google.firebase.auth.FirebaseAuth
import com.taltarix.cashbook.BuildConfig
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.ab.local.ABDao
import com.taltarix.cashbook.data.alarm.local.AlarmDao
import com.taltarix.cashbook.data.book.local.BookDao
import com.taltarix.cashbook.data.inAppReviewShowings.local.InAppReviewShowingsDao
import com.taltarix.cashbook.data.migration.MIGRATION_1_2
import com.taltarix.cashbook.data.migration.MIGRATION_2_3
import com.taltarix.cashbook.data.migration.MIGRATION_3_4
import com.taltarix.cashbook.data.migration.MIGRATION_4_5
import com.taltarix.cashbook.data.migration.Migration_5_6
import com.taltarix.cashbook.data.passbook.local.PassbookDao
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.transaction.local.TransactionDao
import dagger.Module
import dagger.Provides
import androidx.room.Room
import androidx.work.WorkManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class ApplicationModule {
    /**
     * The file name "Cashbook.db" identifies the stored data, so renaming it opens a separate,
     * empty database. No destructive fallback is configured, so Room fails to open a stored schema
     * that none of the added migrations can reach.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): CashbookDatabase {
        // Migrations are added in version order, 1→2 through 5→6; a schema bump needs one more
        // added before the closing .build().
        return Room.databaseBuilder(
            context,
            CashbookDatabase::class.java,
            "Cashbook.db"
        )
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_4_5)
            .addMigrations(Migration_5_6)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(authorizationInterceptor: AuthorizationInterceptor): Retrofit {
        // BuildConfig.MAIN_API_HOST is used when it is non-null; otherwise the literal host after
        // the elvis operator is used.
        val retrofitBuilder = Retrofit.Builder().baseUrl(
            BuildConfig.MAIN_API_HOST ?: "https://api.ledger.example"
        )
        // HTTP client with one 90 s and two 45 s timeouts
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.readTimeout(90L, TimeUnit.SECONDS)
        clientBuilder.connectTimeout(45L, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(45L, TimeUnit.SECONDS)
        // It is added as an application interceptor, so it runs once per call and its headers
        // reach every request made through ApiClient.
        clientBuilder.addInterceptor(authorizationInterceptor)
        return retrofitBuilder
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    @Provides
    @Singleton
    fun provideApiClient(retrofit: Retrofit): ApiClient {
        // Retrofit generates the ApiClient implementation from the interface's annotated methods,
        // using the client and Gson converter configured above.
        return retrofit.create(
            ApiClient::class.java
        )
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // The file name is the package name plus _preferences. SharedPreferencesHelper and
        // PassbookConfig both receive this one instance, so their keys share a file and must not
        // collide.
        return context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
    }

    @Provides
    @Singleton
    fun provideSharedPreferencesHelper(sharedPreferences: SharedPreferences): SharedPreferencesHelper {
        return SharedPreferencesHelperImpl(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideNumberUtils(sharedPreferencesHelper: SharedPreferencesHelper): AmountFormatter {
        // AmountFormatter and AuthorizationInterceptor receive the same singleton helper instance.
        return AmountFormatter(sharedPreferencesHelper)
    }

    @Provides
    @Singleton
    fun provideAuthorizationInterceptor(sharedPreferencesHelper: SharedPreferencesHelper): AuthorizationInterceptor {
        return AuthorizationInterceptor(sharedPreferencesHelper)
    }

    @Provides
    @Singleton
    fun provideWhatsAppUtils(context: Context): WhatsAppHelper {
        return WhatsAppHelper(context)
    }

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth {
        // FirebaseAuth.getInstance() already returns the shared instance for the default Firebase
        // app.
        return FirebaseAuth.getInstance()
    }

    @Provides
    @Singleton
    fun provideBookDao(cashbookBookDataBase: CashbookDatabase): BookDao {
        // Each DAO provider asks the one database singleton for its DAO, so every DAO works
        // against the same open database.
        return cashbookBookDataBase.bookDao()
    }

    @Provides
    @Singleton
    fun provideTransactionDao(cashBookDataBase: CashbookDatabase): TransactionDao {
        return cashBookDataBase.transactionDao()
    }

    @Provides
    @Singleton
    fun provideABDao(cashbookBookDataBase: CashbookDatabase): ABDao {
        return cashbookBookDataBase.abDao()
    }

    @Provides
    @Singleton
    fun provideAlarmDao(cashbookBookDataBase: CashbookDatabase): AlarmDao {
        return cashbookBookDataBase.AlarmDao()
    }

    @Provides
    @Singleton
    fun provideWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideInAppRewViewShowingsDao(cashBookDataBase: CashbookDatabase): InAppReviewShowingsDao {
        return cashBookDataBase.inAppReviewShowingsDao()
    }

    @Provides
    @Singleton
    fun syncWorkManager(workManager: WorkManager, sharedPreferencesHelper: SharedPreferencesHelper): SyncWorkManager {
        // Receives the same WorkManager singleton that provideWorkManager returns.
        return SyncWorkManager(workManager, sharedPreferencesHelper)
    }

    @Provides
    @Singleton
    fun provideAlarmScheduler(context: Context): AlarmScheduler {
        // AlarmSchedulerImpl receives only the context and no DAO or repository.
        return AlarmSchedulerImpl(context)
    }

    @Provides
    @Singleton
    fun providePassbookConfig(sharedPreferences: SharedPreferences): PassbookConfig {
        return PassbookConfigImpl(sharedPreferences)
    }

    @Provides
    @Singleton
    fun providePassbookDao(cashbookBookDataBase: CashbookDatabase): PassbookDao {
        return cashbookBookDataBase.PassbookDao()
    }

    companion object
}
