/*
 * Builds NumberUtils from a SharedPreferencesHelper provider. create() and the constructor only
 * store the provider. Each get() fetches the helper and hands it to newInstance(), so every call
 * returns a new NumberUtils.
 */
package com.taltarix.cashbook.ui.utils;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import javax.inject.Provider;

public final class NumberUtils_Factory implements Provider<NumberUtils> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public NumberUtils_Factory(Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public NumberUtils get() {
    // The helper is looked up on every get(), not when the factory is created, so the provider
    // decides whether callers share one helper.
    return newInstance(sharedPreferencesHelperProvider.get());
  }

  public static NumberUtils_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new NumberUtils_Factory(sharedPreferencesHelperProvider);
  }

  public static NumberUtils newInstance(SharedPreferencesHelper sharedPreferencesHelper) {
    return new NumberUtils(sharedPreferencesHelper);
  }
}
