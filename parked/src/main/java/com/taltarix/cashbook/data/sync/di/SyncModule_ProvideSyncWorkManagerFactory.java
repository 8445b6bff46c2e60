/*
 * Produces a SyncWorkManager from a WorkManager and a SharedPreferencesHelper, each drawn from its
 * own provider when get() runs. Both values go, together with the stored SyncModule, to the static
 * provideSyncWorkManager, which calls the module's method and throws NullPointerException if it
 * returns null.
 */
package com.taltarix.cashbook.data.sync.di;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import java.util.Objects;

import work.WorkManager;

import inject.Provider;

public final class SyncModule_ProvideSyncWorkManagerFactory implements Provider {
  private final SyncModule module;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public SyncModule_ProvideSyncWorkManagerFactory(SyncModule module,
      Provider<WorkManager> workManagerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.module = module;
    this.workManagerProvider = workManagerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public SyncWorkManager get() {
    // The WorkManager provider is called before the SharedPreferencesHelper provider; if either
    // throws, the module method is not reached.
    return provideSyncWorkManager(module, workManagerProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static SyncModule_ProvideSyncWorkManagerFactory create(SyncModule module,
      Provider<WorkManager> workManagerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new SyncModule_ProvideSyncWorkManagerFactory(module, workManagerProvider, sharedPreferencesHelperProvider);
  }

  public static SyncWorkManager provideSyncWorkManager(SyncModule instance,
      WorkManager workManager, SharedPreferencesHelper sharedPreferencesHelper) {
    // Only the returned value is checked for null; the two dependencies are passed to the module
    // as given.
    return Objects.requireNonNull(instance.provideSyncWorkManager(workManager, sharedPreferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
