/*
 * Builds an AddTransactionViewModel from thirteen dependencies, each supplied through its own
 * di.Provider. The constructor or create() only stores the providers. get() later pulls one value
 * from every provider and passes them to newInstance(), the one place that calls the
 * AddTransactionViewModel constructor. Code that already holds the dependencies, such as a test,
 * can call newInstance() directly and bypass the providers.
 */
package com.taltarix.cashbook.ui.transaction.add;

import android.content.Context;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.entities.ab.repository.ABRepository;
import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository;
import com.taltarix.cashbook.data.entities.inAppReviewShowings.repository.InAppReviewsShowingsRepo;
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;
import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.SettingsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.utils.NetworkUtils;
import com.taltarix.cashbook.ui.utils.NumberUtils;

import analytics.AnalyticsHelper;

import di.Provider;

import locale.LocaleConfig;

public final class AddTransactionViewModel_Factory implements Provider<AddTransactionViewModel> {
  /**
   * There is one provider per AddTransactionViewModel constructor argument, in the same order as
   * that constructor. All fields are final and set only in the constructor, so a factory never
   * switches providers after it is built.
   */
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<LocaleConfig> localeConfigProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<InAppReviewsShowingsRepo> inAppReviewsShowingsRepoProvider;

  private final Provider<StringLocalizer> stringLocalizerProvider;

  private final Provider<ABRepository> abRepositoryProvider;

  private final Provider<SettingsConfig> settingsConfigProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory has no side effects.
   * A null provider is not rejected here. It fails with a NullPointerException only when get()
   * reaches it.
   */
  public AddTransactionViewModel_Factory(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<NumberUtils> numberUtilsProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<InAppReviewsShowingsRepo> inAppReviewsShowingsRepoProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<ABRepository> abRepositoryProvider,
      Provider<SettingsConfig> settingsConfigProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.numberUtilsProvider = numberUtilsProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.localeConfigProvider = localeConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.inAppReviewsShowingsRepoProvider = inAppReviewsShowingsRepoProvider;
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.abRepositoryProvider = abRepositoryProvider;
    this.settingsConfigProvider = settingsConfigProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddTransactionViewModel get() {
    // Arguments are evaluated left to right, so transactionRepositoryProvider is asked first and
    // contextProvider last. If, say, the seventh provider throws, the remaining six are never
    // called and no view model is returned. Each call to get() asks all thirteen providers again,
    // so whether two view models share a repository depends on what the providers return, not on
    // this factory.
    return newInstance(transactionRepositoryProvider.get(), numberUtilsProvider.get(), sharedPreferencesHelperProvider.get(), localeConfigProvider.get(), analyticsHelperProvider.get(), networkUtilsProvider.get(), inAppReviewsShowingsRepoProvider.get(), stringLocalizerProvider.get(), abRepositoryProvider.get(), settingsConfigProvider.get(), categoryRepositoryProvider.get(), userRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call and keeps no
   * cache.
   */
  public static AddTransactionViewModel_Factory create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<NumberUtils> numberUtilsProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<InAppReviewsShowingsRepo> inAppReviewsShowingsRepoProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<ABRepository> abRepositoryProvider,
      Provider<SettingsConfig> settingsConfigProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    return new AddTransactionViewModel_Factory(transactionRepositoryProvider, numberUtilsProvider, sharedPreferencesHelperProvider, localeConfigProvider, analyticsHelperProvider, networkUtilsProvider, inAppReviewsShowingsRepoProvider, stringLocalizerProvider, abRepositoryProvider, settingsConfigProvider, categoryRepositoryProvider, userRepositoryProvider, contextProvider);
  }

  /**
   * Passes its arguments to the AddTransactionViewModel constructor unchanged and in the same
   * order. The thirteen parameter types are all different, so putting two in the wrong order is a
   * compile error, not a silent mix-up. Inside this method the name ABRepository means the
   * parameter, not the type. Adding a constructor parameter means changing this method, get(),
   * create(), the constructor and the fields together.
   */
  public static AddTransactionViewModel newInstance(TransactionRepository transactionRepository,
      NumberUtils numberUtils, SharedPreferencesHelper sharedPreferencesHelper,
      LocaleConfig localeConfig, AnalyticsHelper analyticsHelper, NetworkUtils networkUtils,
      InAppReviewsShowingsRepo inAppReviewsShowingsRepo, StringLocalizer stringLocalizer,
      ABRepository ABRepository, SettingsConfig settingsConfig,
      CategoryRepository categoryRepository, UserRepository userRepository, Context context) {
    return new AddTransactionViewModel(transactionRepository, numberUtils, sharedPreferencesHelper, localeConfig, analyticsHelper, networkUtils, inAppReviewsShowingsRepo, stringLocalizer, ABRepository, settingsConfig, categoryRepository, userRepository, context);
  }
}
