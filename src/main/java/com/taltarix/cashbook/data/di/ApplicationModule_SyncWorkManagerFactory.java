/*
 * Builds a SyncWorkManager from two dependencies, a WorkManager and a SharedPreferencesHelper,
 * each pulled from its own provider and passed with the held ApplicationModule to the module's
 * syncWorkManager method. It keeps three fields rather than two, but the flow matches the
 * single-input factories: resolve the inputs, delegate to the module, reject null.
 */
package com.taltarix.cashbook.data.di;

import androidx.work.WorkManager;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_SyncWorkManagerFactory implements Provider<SyncWorkManager> {
  public final ApplicationModule module;

  public final Provider<WorkManager> workManagerProvider;

  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public ApplicationModule_SyncWorkManagerFactory(ApplicationModule module,
      Provider<WorkManager> workManagerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.module = module;
    this.workManagerProvider = workManagerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public SyncWorkManager get() {
    // Java evaluates arguments left to right, so the WorkManager provider is called before the
    // helper provider; both are resolved again on every get.
    return syncWorkManager(module, workManagerProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static ApplicationModule_SyncWorkManagerFactory create(ApplicationModule module,
      Provider<WorkManager> workManagerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new ApplicationModule_SyncWorkManagerFactory(module, workManagerProvider, sharedPreferencesHelperProvider);
  }

  public static SyncWorkManager syncWorkManager(ApplicationModule instance,
      WorkManager workManager, SharedPreferencesHelper sharedPreferencesHelper) {
    // A null SyncWorkManager from the module fails here, so get never returns null.
    return Objects.requireNonNull(instance.syncWorkManager(workManager, sharedPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
