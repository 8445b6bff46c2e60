/*
 * Builds a GSTConfigImpl from a SharedPreferences. get takes the preferences from its provider and
 * passes them to the static newInstance, which runs the constructor, so each call returns a new
 * object.
 */
package com.taltarix.cashbook.data.sharedpref;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class GSTConfigImpl_Factory implements Provider<GSTConfigImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GSTConfigImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GSTConfigImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static GSTConfigImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GSTConfigImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Takes the preferences value itself rather than a provider.
   */
  public static GSTConfigImpl newInstance(SharedPreferences sharedPreferences) {
    return new GSTConfigImpl(sharedPreferences);
  }
}
