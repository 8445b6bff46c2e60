package com.taltarix.cashbook.data.sync;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import androidx.work.WorkManager;

import javax.inject.Provider;

/**
 * Each get() builds a new SyncWorkManager, resolving WorkManager before SharedPreferencesHelper. Both are
 * fetched from their providers on every call, so nothing is reused unless those providers reuse
 * it.
 */
public final class SyncWorkManager_Factory implements Provider {
  public final Provider<WorkManager> workManagerProvider;

  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public SyncWorkManager_Factory(Provider<WorkManager> workManagerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.workManagerProvider = workManagerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public SyncWorkManager get() {
    return newInstance(workManagerProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static SyncWorkManager_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new SyncWorkManager_Factory(workManagerProvider, sharedPreferencesHelperProvider);
  }

  public static SyncWorkManager newInstance(WorkManager workManager,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new SyncWorkManager(workManager, sharedPreferencesHelper);
  }
}
