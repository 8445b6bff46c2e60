/*
 * Builds a ReportsConfigImpl from a SharedPreferences. get resolves the preferences provider and
 * forwards the value to the static newInstance, which calls the constructor, so every get returns
 * a new instance.
 */
package com.taltarix.cashbook.data.sharedpref;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ReportsConfigImpl_Factory implements Provider<ReportsConfigImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ReportsConfigImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ReportsConfigImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ReportsConfigImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ReportsConfigImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Accepts an already resolved preferences object, so no provider is needed.
   */
  public static ReportsConfigImpl newInstance(SharedPreferences sharedPreferences) {
    return new ReportsConfigImpl(sharedPreferences);
  }
}
