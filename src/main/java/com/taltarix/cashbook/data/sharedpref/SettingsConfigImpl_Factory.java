/*
 * Builds a SettingsConfigImpl from a SharedPreferences. get resolves the preferences provider and
 * passes the value to the static newInstance, which calls the constructor, so each get returns a
 * new instance.
 */
package com.taltarix.cashbook.data.sharedpref;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SettingsConfigImpl_Factory implements Provider<SettingsConfigImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsConfigImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingsConfigImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SettingsConfigImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsConfigImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Takes resolved preferences directly, so callers can build the config without creating this
   * factory.
   */
  public static SettingsConfigImpl newInstance(SharedPreferences sharedPreferences) {
    return new SettingsConfigImpl(sharedPreferences);
  }
}
