/*
 * Supplies SharedPreferencesHelperImpl objects. get() asks the stored SharedPreferences provider
 * for a value and hands it to newInstance, which calls the constructor. The static create and
 * newInstance let callers build either the factory or the helper directly.
 */
package com.taltarix.cashbook.data.sharedpref;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesHelperImpl_Factory implements Provider {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesHelperImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesHelperImpl get() {
    // A new helper is built on every call; any reuse of the preferences object is up to the
    // provider.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesHelperImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesHelperImpl_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesHelperImpl newInstance(SharedPreferences sharedPreferences) {
    return new SharedPreferencesHelperImpl(sharedPreferences);
  }
}
