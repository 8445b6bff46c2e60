/*
 * Builds an AuthorizationInterceptor from two providers, one for a SharedPreferencesHelper and one
 * for a LocaleConfig. The instance method get pulls one value from each provider at call time and
 * hands both to the static newInstance, which runs the constructor. Every get call therefore
 * yields a new interceptor, and create is a static way to build the factory itself.
 */
package com.taltarix.cashbook.data.network;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import locale.LocaleConfig;

import inject.Provider;

public final class AuthorizationInterceptor_Factory implements Provider<AuthorizationInterceptor> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<LocaleConfig> localeConfigProvider;

  public AuthorizationInterceptor_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.localeConfigProvider = localeConfigProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // The helper provider is queried before the locale provider, and both are resolved again on
    // every call because this class caches nothing.
    return newInstance(sharedPreferencesHelperProvider.get(), localeConfigProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider) {
    return new AuthorizationInterceptor_Factory(sharedPreferencesHelperProvider, localeConfigProvider);
  }

  public static AuthorizationInterceptor newInstance(
      SharedPreferencesHelper sharedPreferencesHelper, LocaleConfig localeConfig) {
    return new AuthorizationInterceptor(sharedPreferencesHelper, localeConfig);
  }
}
