/*
 * Provides WorkManager and a singleton SyncWorkManager built from it, together with the shared
 * preferences helper from SharedPrefModule.
 */
package com.taltarix.cashbook.data.sync.di

import android.content.Context
import androidx.work.WorkManager
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncWorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SyncModule {

    @Provides
    @Singleton
    fun provideSyncWorkManager(
        workManager: WorkManager,
        sharedPreferencesHelper: SharedPreferencesHelper,
    ): SyncWorkManager =
        SyncWorkManager(workManager, sharedPreferencesHelper)

    /**
     * This method is not scoped, so Dagger calls it on each request, but WorkManager.getInstance
     * returns the same process-wide instance.
     */
    @Provides
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager =
        WorkManager.getInstance(context)
}
