/*
 * Builds PassbookConfigImpl objects from a SharedPreferences provider, either through get(), which
 * asks the provider for a fresh value on every call, or through the static newInstance when the
 * caller already holds the preferences.
 */
package com.taltarix.cashbook.data.sharedpref;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PassbookConfigImpl_Factory implements Provider {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PassbookConfigImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PassbookConfigImpl get() {
    // Nothing is cached here, so two get() calls give two separate PassbookConfigImpl objects.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PassbookConfigImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PassbookConfigImpl_Factory(sharedPreferencesProvider);
  }

  public static PassbookConfigImpl newInstance(SharedPreferences sharedPreferences) {
    return new PassbookConfigImpl(sharedPreferences);
  }
}
