/*
 * Creates CTruecallerService from three dependencies, each held behind its own provider: an
 * Android Context, the app's SharedPreferencesHelper and a LocaleConfig. get() resolves all three
 * at call time, in the same order as the constructor parameters, and delegates to newInstance.
 * newInstance is the single place the constructor is called.
 */
package com.taltarix.cashbook.ui.authentication.services.truecaller;

import android.content.Context;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import locale.LocaleConfig;

import javax.inject.Provider;

public final class CTruecallerService_Factory implements Provider<CTruecallerService> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<LocaleConfig> localeConfigProvider;

  public CTruecallerService_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.localeConfigProvider = localeConfigProvider;
  }

  @Override
  public CTruecallerService get() {
    // Resolving here rather than in the factory's constructor lets the factory exist before any of
    // the three values does; if one provider throws, the providers after it are not called.
    return newInstance(contextProvider.get(), sharedPreferencesHelperProvider.get(), localeConfigProvider.get());
  }

  public static CTruecallerService_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LocaleConfig> localeConfigProvider) {
    return new CTruecallerService_Factory(contextProvider, sharedPreferencesHelperProvider, localeConfigProvider);
  }

  public static CTruecallerService newInstance(Context context,
      SharedPreferencesHelper sharedPreferencesHelper, LocaleConfig localeConfig) {
    return new CTruecallerService(context, sharedPreferencesHelper, localeConfig);
  }
}
