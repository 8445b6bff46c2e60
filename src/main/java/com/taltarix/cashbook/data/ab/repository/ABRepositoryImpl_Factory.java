/*
 * Supplies ABRepositoryImpl for dependency injection. It holds one provider for each of the
 * repository's four dependencies and, on every get call, pulls a value from each and constructs a
 * new repository. The static create wraps providers without resolving anything, and newInstance
 * builds directly from ready values.
 */
package com.taltarix.cashbook.data.ab.repository;

import com.taltarix.cashbook.data.ApiClient;
import com.taltarix.cashbook.data.ab.local.ABDao;
import com.taltarix.cashbook.data.sharedpref.PassbookConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABRepositoryImpl_Factory implements Provider<ABRepositoryImpl> {
  // Providers are kept instead of their values, so each get asks them again; whether that gives a
  // fresh or shared instance is decided by each provider.
  public final Provider<ApiClient> apiClientProvider;

  public final Provider<ABDao> abDaoProvider;

  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public final Provider<PassbookConfig> passbookConfigProvider;

  public ABRepositoryImpl_Factory(Provider<ApiClient> apiClientProvider,
      Provider<ABDao> abDaoProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PassbookConfig> passbookConfigProvider) {
    this.apiClientProvider = apiClientProvider;
    this.abDaoProvider = abDaoProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.passbookConfigProvider = passbookConfigProvider;
  }

  @Override
  public ABRepositoryImpl get() {
    // Values are fetched in constructor order: API client, DAO, preferences helper, then config.
    // Each call returns a new repository.
    return newInstance(apiClientProvider.get(), abDaoProvider.get(), sharedPreferencesHelperProvider.get(), passbookConfigProvider.get());
  }

  public static ABRepositoryImpl_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<ABDao> abDaoProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<PassbookConfig> passbookConfigProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new ABRepositoryImpl_Factory(apiClientProvider, abDaoProvider, sharedPreferencesHelperProvider, passbookConfigProvider);
  }

  public static ABRepositoryImpl newInstance(ApiClient apiClient, ABDao abDao,
      SharedPreferencesHelper sharedPreferencesHelper, PassbookConfig passbookConfig) {
    // Lets callers that already hold the four dependencies build the repository without going
    // through providers.
    return new ABRepositoryImpl(apiClient, abDao, sharedPreferencesHelper, passbookConfig);
  }
}
