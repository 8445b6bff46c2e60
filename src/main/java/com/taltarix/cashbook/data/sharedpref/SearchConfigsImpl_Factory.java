/*
 * Builds a SearchConfigsImpl from a SharedPreferences. get pulls the preferences from its provider
 * and passes them to the static newInstance, which runs the constructor, so every call yields a
 * fresh object.
 */
package com.taltarix.cashbook.data.sharedpref;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SearchConfigsImpl_Factory implements Provider<SearchConfigsImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SearchConfigsImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchConfigsImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SearchConfigsImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SearchConfigsImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Constructs from a preferences value that the caller already holds, with no provider lookup.
   */
  public static SearchConfigsImpl newInstance(SharedPreferences sharedPreferences) {
    return new SearchConfigsImpl(sharedPreferences);
  }
}
