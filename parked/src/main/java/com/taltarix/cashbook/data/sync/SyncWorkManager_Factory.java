package com.taltarix.cashbook.data.sync;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import i.h0.t_2;

import javax.inject.Provider;

/**
 * Each get() builds a new SyncWorkManager, resolving t_2 before SharedPreferencesHelper. Both are
 * fetched from their providers on every call, so nothing is reused unless those providers reuse
 * it.
 */
public final class SyncWorkManager_Factory implements Provider {
  public final Provider<t_2> workManagerProvider;

  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public SyncWorkManager_Factory(Provider<t_2> workManagerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.workManagerProvider = workManagerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public SyncWorkManager get() {
    return newInstance(workManagerProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static SyncWorkManager_Factory create(Provider<t_2> workManagerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new SyncWorkManager_Factory(workManagerProvider, sharedPreferencesHelperProvider);
  }

  public static SyncWorkManager newInstance(t_2 workManager,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new SyncWorkManager(workManager, sharedPreferencesHelper);
  }
}
