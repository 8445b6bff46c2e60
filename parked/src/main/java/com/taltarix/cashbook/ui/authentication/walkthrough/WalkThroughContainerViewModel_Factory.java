/*
 * Builds WalkThroughContainerViewModel from six dependencies: shared preferences, the user
 * repository, analytics, the language-order use case, locale configuration and the sync work
 * manager. Each is held as a provider and resolved only when get() runs, so constructing the
 * factory builds none of them. create() wraps the providers in a factory, get() resolves them, and
 * newInstance calls the view model's constructor.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough;

import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import analytics.AnalyticsHelper;

import locale.LocaleConfig;

import javax.inject.Provider;

public final class WalkThroughContainerViewModel_Factory implements Provider<WalkThroughContainerViewModel> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * LanguageOrderUseCase comes from this package, unlike the other five dependencies, which come
   * from the data, analytics and locale packages.
   */
  private final Provider<LanguageOrderUseCase> languageOrderUseCaseProvider;

  private final Provider<LocaleConfig> localeConfigProvider;

  private final Provider<SyncWorkManager> syncWorkManagerProvider;

  public WalkThroughContainerViewModel_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguageOrderUseCase> languageOrderUseCaseProvider,
      Provider<LocaleConfig> localeConfigProvider,
      Provider<SyncWorkManager> syncWorkManagerProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.languageOrderUseCaseProvider = languageOrderUseCaseProvider;
    this.localeConfigProvider = localeConfigProvider;
    this.syncWorkManagerProvider = syncWorkManagerProvider;
  }

  @Override
  public WalkThroughContainerViewModel get() {
    // Arguments are resolved left to right in constructor order; if any provider throws, no view
    // model is created and the providers after it are not called.
    return newInstance(sharedPreferencesHelperProvider.get(), userRepositoryProvider.get(), analyticsHelperProvider.get(), languageOrderUseCaseProvider.get(), localeConfigProvider.get(), syncWorkManagerProvider.get());
  }

  public static WalkThroughContainerViewModel_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguageOrderUseCase> languageOrderUseCaseProvider,
      Provider<LocaleConfig> localeConfigProvider,
      Provider<SyncWorkManager> syncWorkManagerProvider) {
    return new WalkThroughContainerViewModel_Factory(sharedPreferencesHelperProvider, userRepositoryProvider, analyticsHelperProvider, languageOrderUseCaseProvider, localeConfigProvider, syncWorkManagerProvider);
  }

  public static WalkThroughContainerViewModel newInstance(
      SharedPreferencesHelper sharedPreferencesHelper, UserRepository userRepository,
      AnalyticsHelper analyticsHelper, LanguageOrderUseCase languageOrderUseCase,
      LocaleConfig localeConfig, SyncWorkManager syncWorkManager) {
    // Every argument here has a distinct type, so reordering the view model's constructor
    // parameters fails to compile at this call rather than silently swapping values.
    return new WalkThroughContainerViewModel(sharedPreferencesHelper, userRepository, analyticsHelper, languageOrderUseCase, localeConfig, syncWorkManager);
  }
}
