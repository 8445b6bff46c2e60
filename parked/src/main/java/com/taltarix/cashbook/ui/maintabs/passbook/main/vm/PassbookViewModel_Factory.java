/*
 * Builds PassbookViewModel instances from nine dependency providers. The constructor or create
 * stores the providers without calling them. Each get() then calls every provider's get() in
 * constructor-parameter order and passes the results to newInstance, which invokes the
 * PassbookViewModel constructor. newInstance can also be called directly with ready objects,
 * skipping the providers.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main.vm;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.entities.passbook.repository.PassbookRepository;
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;
import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.PassbookConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.utils.NetworkUtils;
import com.taltarix.cashbook.ui.utils.NumberUtils;

import analytics.AnalyticsHelper;

import inject.Provider;

/**
 * Holds providers rather than objects, so each dependency is fetched only when a view model is
 * created; whether it is shared or new depends on each provider, not on this class.
 */
public final class PassbookViewModel_Factory implements Provider<PassbookViewModel> {
  private final Provider<PassbookConfig> passbookConfigProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<PassbookRepository> passbookRepositoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<StringLocalizer> stringLocalizerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the nine providers unchanged and makes no null checks, so a null provider only fails
   * with NullPointerException when get() runs.
   */
  public PassbookViewModel_Factory(Provider<PassbookConfig> passbookConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NumberUtils> numberUtilsProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<PassbookRepository> passbookRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.passbookConfigProvider = passbookConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.numberUtilsProvider = numberUtilsProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.passbookRepositoryProvider = passbookRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PassbookViewModel get() {
    // Every call builds a new PassbookViewModel: nine provider calls, then one constructor call.
    // If any provider throws, the exception propagates and no view model is made, though providers
    // earlier in the list have already been called.
    return newInstance(passbookConfigProvider.get(), analyticsHelperProvider.get(), numberUtilsProvider.get(), transactionRepositoryProvider.get(), passbookRepositoryProvider.get(), networkUtilsProvider.get(), stringLocalizerProvider.get(), sharedPreferencesHelperProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it always returns a new
   * factory, never a cached one.
   */
  public static PassbookViewModel_Factory create(
      Provider<PassbookConfig> passbookConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NumberUtils> numberUtilsProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<PassbookRepository> passbookRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PassbookViewModel_Factory(passbookConfigProvider, analyticsHelperProvider, numberUtilsProvider, transactionRepositoryProvider, passbookRepositoryProvider, networkUtilsProvider, stringLocalizerProvider, sharedPreferencesHelperProvider, userRepositoryProvider);
  }

  /**
   * Parameter order must match the PassbookViewModel constructor; all nine types differ, so a
   * reordering is caught at compile time rather than wiring the wrong object.
   */
  public static PassbookViewModel newInstance(PassbookConfig passbookConfig,
      AnalyticsHelper analyticsHelper, NumberUtils numberUtils,
      TransactionRepository transactionRepository, PassbookRepository passbookRepository,
      NetworkUtils networkUtils, StringLocalizer stringLocalizer,
      SharedPreferencesHelper sharedPreferencesHelper, UserRepository userRepository) {
    return new PassbookViewModel(passbookConfig, analyticsHelper, numberUtils, transactionRepository, passbookRepository, networkUtils, stringLocalizer, sharedPreferencesHelper, userRepository);
  }
}
