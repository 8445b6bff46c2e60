/*
 * Builds ABRepositoryImpl objects from four dependency sources, each of type a_2. create() wraps
 * the sources in a factory for repeated use, and newInstance() builds a repository from values
 * already in hand. Every call to get() asks each source for a fresh value, so this factory keeps
 * no repository of its own.
 */
package com.taltarix.cashbook.data.entities.ab.repository;

import com.taltarix.cashbook.data.entities.ab.local.ABDao;
import com.taltarix.cashbook.data.entities.ab.remote.ABApi;
import com.taltarix.cashbook.data.sharedpref.PassbookConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import yh.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABRepositoryImpl_Factory implements a_2<ABRepositoryImpl> {
  // Source for the remote API. The four source fields follow the same order as the arguments of
  // newInstance and the repository constructor.
  private final a_2<ABApi> abApiProvider;

  private final a_2<ABDao> abDaoProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final a_2<PassbookConfig> passbookConfigProvider;

  public ABRepositoryImpl_Factory(a_2<ABApi> abApiProvider,
      a_2<ABDao> abDaoProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<PassbookConfig> passbookConfigProvider) {
    this.abApiProvider = abApiProvider;
    this.abDaoProvider = abDaoProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.passbookConfigProvider = passbookConfigProvider;
  }

  @Override
  public ABRepositoryImpl get() {
    // Pulls one value from each source, in constructor order, on every call. Whether two calls
    // share a dependency depends only on the sources.
    return newInstance(abApiProvider.get(), abDaoProvider.get(), sharedPreferencesHelperProvider.get(), passbookConfigProvider.get());
  }

  public static ABRepositoryImpl_Factory create(a_2<ABApi> abApiProvider,
      a_2<ABDao> abDaoProvider, a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<PassbookConfig> passbookConfigProvider) {
    return new ABRepositoryImpl_Factory(abApiProvider, abDaoProvider, sharedPreferencesHelperProvider, passbookConfigProvider);
  }

  // Takes ready values instead of sources, so a caller already holding all four can build a
  // repository without creating a factory.
  public static ABRepositoryImpl newInstance(ABApi abApi, ABDao abDao,
      SharedPreferencesHelper sharedPreferencesHelper, PassbookConfig passbookConfig) {
    return new ABRepositoryImpl(abApi, abDao, sharedPreferencesHelper, passbookConfig);
  }
}
