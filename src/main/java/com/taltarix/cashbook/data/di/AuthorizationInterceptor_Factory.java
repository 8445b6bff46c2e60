/*
 * Creates an AuthorizationInterceptor by calling its constructor with a SharedPreferencesHelper
 * from its provider. No module is involved, so newInstance can also build one from an
 * already-resolved helper.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory implements Provider<AuthorizationInterceptor> {
  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public AuthorizationInterceptor_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Each get constructs a fresh interceptor after resolving the helper.
    return newInstance(sharedPreferencesHelperProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new AuthorizationInterceptor_Factory(sharedPreferencesHelperProvider);
  }

  public static AuthorizationInterceptor newInstance(
      SharedPreferencesHelper sharedPreferencesHelper) {
    // A constructor call cannot yield null, so no null check is needed here.
    return new AuthorizationInterceptor(sharedPreferencesHelper);
  }
}
