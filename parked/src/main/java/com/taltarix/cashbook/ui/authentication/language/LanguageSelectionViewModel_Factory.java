/*
 * Builds LanguageSelectionViewModel instances for the dependency graph. Seven providers are kept
 * from construction. get() reads each one once, in the order user repository, preferences, locale
 * config, analytics, language order use case, saved state handle, context. It passes the results
 * to newInstance, which calls the constructor in that same order, and create() is the static way
 * to obtain the factory.
 */
package com.taltarix.cashbook.ui.authentication.language;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.authentication.walkthrough.LanguageOrderUseCase;

import analytics.AnalyticsHelper;

import locale.LocaleConfig;

import inject.Provider;

public final class LanguageSelectionViewModel_Factory implements Provider<LanguageSelectionViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<LocaleConfig> localeConfigProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<LanguageOrderUseCase> languageOrderUseCaseProvider;

  /**
   * Read again on every get(), so each new view model receives whatever handle the provider
   * returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the Android Context passed to the view model's constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public LanguageSelectionViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguageOrderUseCase> languageOrderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.localeConfigProvider = localeConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.languageOrderUseCaseProvider = languageOrderUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageSelectionViewModel get() {
    // Builds a new view model on every call; a change to the view model's constructor needs the
    // matching provider added here, in create() and in newInstance, all at the same position.
    return newInstance(userRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), localeConfigProvider.get(), analyticsHelperProvider.get(), languageOrderUseCaseProvider.get(), savedStateHandleProvider.get(), contextProvider.get());
  }

  public static LanguageSelectionViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguageOrderUseCase> languageOrderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider) {
    return new LanguageSelectionViewModel_Factory(userRepositoryProvider, sharedPreferencesHelperProvider, localeConfigProvider, analyticsHelperProvider, languageOrderUseCaseProvider, savedStateHandleProvider, contextProvider);
  }

  /**
   * Direct construction path for callers that already hold all seven dependencies.
   */
  public static LanguageSelectionViewModel newInstance(UserRepository userRepository,
      SharedPreferencesHelper sharedPreferencesHelper, LocaleConfig localeConfig,
      AnalyticsHelper analyticsHelper, LanguageOrderUseCase languageOrderUseCase,
      SavedStateHandle savedStateHandle, Context context) {
    return new LanguageSelectionViewModel(userRepository, sharedPreferencesHelper, localeConfig, analyticsHelper, languageOrderUseCase, savedStateHandle, context);
  }
}
