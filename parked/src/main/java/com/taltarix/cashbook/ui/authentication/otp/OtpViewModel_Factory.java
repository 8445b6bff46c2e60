/*
 * Builds OtpViewModel objects from six providers. The constructor and the static create both only
 * store the providers. get pulls one value from each provider at call time and passes them to
 * newInstance in constructor order, so each call yields a new view model. newInstance builds one
 * from instances the caller already holds, without touching any provider.
 */
package com.taltarix.cashbook.ui.authentication.otp;

import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.SettingsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.authentication.services.firebase.FirebaseAuthService;

import analytics.AnalyticsHelper;

import locale.LocaleConfig;

import providers.Provider;

public final class OtpViewModel_Factory implements Provider<OtpViewModel> {
  /**
   * All six provider fields are stored as given with no null check; a null provider only fails,
   * with a NullPointerException, when get first calls it.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FirebaseAuthService> firebaseAuthServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<LocaleConfig> localeConfigProvider;

  private final Provider<SettingsConfig> settingsConfigProvider;

  public OtpViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider,
      Provider<SettingsConfig> settingsConfigProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.firebaseAuthServiceProvider = firebaseAuthServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.localeConfigProvider = localeConfigProvider;
    this.settingsConfigProvider = settingsConfigProvider;
  }

  @Override
  public OtpViewModel get() {
    // The providers are asked in argument order: user repository, auth service, analytics,
    // preferences, locale, then settings. That order must track OtpViewModel's constructor.
    return newInstance(userRepositoryProvider.get(), firebaseAuthServiceProvider.get(), analyticsHelperProvider.get(), sharedPreferencesHelperProvider.get(), localeConfigProvider.get(), settingsConfigProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider,
      Provider<SettingsConfig> settingsConfigProvider) {
    // Same effect as calling the constructor, offered as a static entry point.
    return new OtpViewModel_Factory(userRepositoryProvider, firebaseAuthServiceProvider, analyticsHelperProvider, sharedPreferencesHelperProvider, localeConfigProvider, settingsConfigProvider);
  }

  public static OtpViewModel newInstance(UserRepository userRepository,
      FirebaseAuthService firebaseAuthService, AnalyticsHelper analyticsHelper,
      SharedPreferencesHelper sharedPreferencesHelper, LocaleConfig localeConfig,
      SettingsConfig settingsConfig) {
    // Passes the six instances straight through in the same order as get.
    return new OtpViewModel(userRepository, firebaseAuthService, analyticsHelper, sharedPreferencesHelper, localeConfig, settingsConfig);
  }
}
