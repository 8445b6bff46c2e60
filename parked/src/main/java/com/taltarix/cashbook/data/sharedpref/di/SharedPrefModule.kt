/*
 * Wires the app's preference-backed config objects into Hilt's singleton component, so each is
 * built once per application component. Seven configs and the helper wrap one shared
 * SharedPreferences instance, while the locale config and the migrator are built straight from the
 * application context. That shared instance comes from provideSharedPreferences, which first asks
 * the migrator whether migration has run and runs it if not. Dagger therefore resolves the
 * migrator, then the preferences, then any config that needs them. Because the preferences are a
 * singleton, the migration check runs at most once per component.
 */
package com.taltarix.cashbook.data.sharedpref.di

import android.content.Context
import android.content.SharedPreferences
import com.taltarix.cashbook.data.sharedpref.DailyAlarmConfig
import com.taltarix.cashbook.data.sharedpref.DailyAlarmConfigImpl
import com.taltarix.cashbook.data.sharedpref.GSTConfig
import com.taltarix.cashbook.data.sharedpref.GSTConfigImpl
import com.taltarix.cashbook.data.sharedpref.OldEntryNudgeConfig
import com.taltarix.cashbook.data.sharedpref.OldEntryNudgeConfigImpl
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl
import com.taltarix.cashbook.data.sharedpref.ReportsConfig
import com.taltarix.cashbook.data.sharedpref.ReportsConfigImpl
import com.taltarix.cashbook.data.sharedpref.SearchConfigs
import com.taltarix.cashbook.data.sharedpref.SearchConfigsImpl
import com.taltarix.cashbook.data.sharedpref.SettingsConfig
import com.taltarix.cashbook.data.sharedpref.SettingsConfigImpl
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import prefsmigration.SharedPrefsMigrator
import prefsmigration.SharedPrefsMigratorImpl
import locale.LocaleConfig
import localeconfig.LocaleConfigImpl

// SharedPreferences Helper
@Module
@InstallIn(SingletonComponent::class)
class SharedPrefModule {

    @Provides
    @Singleton
    fun provideDailyAlarmPrefsConfig(sharedPreferences: SharedPreferences): DailyAlarmConfig =
        DailyAlarmConfigImpl(sharedPreferences)

    @Provides
    @Singleton
    fun provideGSTConfig(sharedPreferences: SharedPreferences): GSTConfig =
        GSTConfigImpl(sharedPreferences)

    /**
     * Unlike the other configs, this one takes the application context rather than the injected
     * SharedPreferences, so creating it does not trigger the migration check in
     * provideSharedPreferences.
     */
    @Provides
    @Singleton
    fun provideLocaleConfig(
        @ApplicationContext context: Context,
    ): LocaleConfig =
        LocaleConfigImpl(context)

    @Provides
    @Singleton
    fun provideOldEntryNudgeConfig(sharedPreferences: SharedPreferences): OldEntryNudgeConfig =
        OldEntryNudgeConfigImpl(sharedPreferences)

    @Provides
    @Singleton
    fun providePassbookConfig(sharedPreferences: SharedPreferences): PassbookConfig =
        PassbookConfigImpl(sharedPreferences)

    @Provides
    @Singleton
    fun provideReportsConfig(sharedPreferences: SharedPreferences): ReportsConfig =
        ReportsConfigImpl(sharedPreferences)

    @Provides
    @Singleton
    fun provideSearchConfigs(sharedPreferences: SharedPreferences): SearchConfigs =
        SearchConfigsImpl(sharedPreferences)

    @Provides
    @Singleton
    fun provideSettingsConfig(sharedPreferences: SharedPreferences): SettingsConfig =
        SettingsConfigImpl(sharedPreferences)

    @Provides
    @Singleton
    fun provideSharedPreferences(
        migrationConfigs: SharedPrefsMigrator,
    ): SharedPreferences {
        // Migrate config to sharedPreferences if needed.
        if (!migrationConfigs.isMigrationDone()) {
            // Passes the two preference keys with their fallbacks: the default language index for
            // "language" and null for "default_country_iso".
            migrationConfigs.migrate("language", LocaleConfigImpl.DEFAULT_LANGUAGE_INDEX, "default_country_iso", null)
        }
        // Called after the check, so the returned instance is obtained only once any needed
        // migration has run.
        return migrationConfigs.getSharedPreferences()
    }

    @Provides
    @Singleton
    fun provideSharedPreferencesHelper(sharedPreferences: SharedPreferences): SharedPreferencesHelper =
        SharedPreferencesHelperImpl(sharedPreferences)

    @Provides
    @Singleton
    fun provideSharedPrefsMigrationManager(
        @ApplicationContext context: Context,
    ): SharedPrefsMigrator = SharedPrefsMigratorImpl(context)
}
