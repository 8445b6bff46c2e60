/*
 * Builds PhoneViewModel objects from six providers. The constructor and create only store the
 * providers. get asks each provider for a value at call time and forwards them to newInstance, so
 * every call makes a new view model. newInstance accepts instances the caller already has. The
 * order differs from OtpViewModel_Factory: analytics and preferences come before the auth service.
 */
package com.taltarix.cashbook.ui.authentication.phone;

import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.SettingsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.authentication.services.firebase.FirebaseAuthService;

import analytics.AnalyticsHelper;

import locale.LocaleConfig;

import providers.Provider;

public final class PhoneViewModel_Factory implements Provider<PhoneViewModel> {
  /**
   * Kept as given with no null check; a null provider surfaces as a NullPointerException at the
   * first get.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FirebaseAuthService> firebaseAuthServiceProvider;

  private final Provider<LocaleConfig> localeConfigProvider;

  private final Provider<SettingsConfig> settingsConfigProvider;

  public PhoneViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<LocaleConfig> localeConfigProvider,
      Provider<SettingsConfig> settingsConfigProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.firebaseAuthServiceProvider = firebaseAuthServiceProvider;
    this.localeConfigProvider = localeConfigProvider;
    this.settingsConfigProvider = settingsConfigProvider;
  }

  @Override
  public PhoneViewModel get() {
    // Calls the providers in argument order: repository, analytics, preferences, auth service,
    // locale, settings. This matches PhoneViewModel's constructor rather than the OTP factory's
    // order.
    return newInstance(userRepositoryProvider.get(), analyticsHelperProvider.get(), sharedPreferencesHelperProvider.get(), firebaseAuthServiceProvider.get(), localeConfigProvider.get(), settingsConfigProvider.get());
  }

  public static PhoneViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<LocaleConfig> localeConfigProvider,
      Provider<SettingsConfig> settingsConfigProvider) {
    // Static equivalent of the constructor that keeps the same parameter order.
    return new PhoneViewModel_Factory(userRepositoryProvider, analyticsHelperProvider, sharedPreferencesHelperProvider, firebaseAuthServiceProvider, localeConfigProvider, settingsConfigProvider);
  }

  public static PhoneViewModel newInstance(UserRepository userRepository,
      AnalyticsHelper analyticsHelper, SharedPreferencesHelper sharedPreferencesHelper,
      FirebaseAuthService firebaseAuthService, LocaleConfig localeConfig,
      SettingsConfig settingsConfig) {
    // Forwards the six instances unchanged, in constructor order.
    return new PhoneViewModel(userRepository, analyticsHelper, sharedPreferencesHelper, firebaseAuthService, localeConfig, settingsConfig);
  }
}
