/*
 * Builds GSTCalculatorViewModel instances from an analytics helper, a shared-preferences helper
 * and a locale config, each held behind an a_2 provider. get() resolves the three providers in
 * constructor order and passes them to newInstance, which creates a new view model on every call.
 * create is the static form of the constructor.
 */
package com.taltarix.cashbook.ui.gst;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import locale.LocaleConfig;

import yh.a_2;

public final class GSTCalculatorViewModel_Factory implements a_2 {
  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final a_2<LocaleConfig> localeConfigProvider;

  public GSTCalculatorViewModel_Factory(a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<LocaleConfig> localeConfigProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.localeConfigProvider = localeConfigProvider;
  }

  /**
   * Providers are resolved on each call rather than when the factory is built, so dependencies are
   * looked up only when a view model is actually requested.
   */
  @Override
  public GSTCalculatorViewModel get() {
    return newInstance(analyticsHelperProvider.get(), sharedPreferencesHelperProvider.get(), localeConfigProvider.get());
  }

  public static GSTCalculatorViewModel_Factory create(
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<LocaleConfig> localeConfigProvider) {
    return new GSTCalculatorViewModel_Factory(analyticsHelperProvider, sharedPreferencesHelperProvider, localeConfigProvider);
  }

  public static GSTCalculatorViewModel newInstance(AnalyticsHelper analyticsHelper,
      SharedPreferencesHelper sharedPreferencesHelper, LocaleConfig localeConfig) {
    return new GSTCalculatorViewModel(analyticsHelper, sharedPreferencesHelper, localeConfig);
  }
}
