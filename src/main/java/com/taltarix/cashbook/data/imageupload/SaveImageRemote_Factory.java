/*
 * Creates a SaveImageRemote by calling its constructor with a Context, an ApiClient and a
 * SharedPreferencesHelper, each taken from its own provider at get time. create builds the factory
 * from the three providers, and newInstance takes values that are already resolved.
 */
package com.taltarix.cashbook.data.imageupload;

import android.content.Context;

import com.taltarix.cashbook.data.ApiClient;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import javax.inject.Provider;

public final class SaveImageRemote_Factory implements Provider<SaveImageRemote> {
  public final Provider<Context> contextProvider;

  public final Provider<ApiClient> apiClientProvider;

  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public SaveImageRemote_Factory(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public SaveImageRemote get() {
    // Arguments are resolved left to right, Context, then ApiClient, then the helper, and a new
    // SaveImageRemote is built on every call.
    return newInstance(contextProvider.get(), apiClientProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static SaveImageRemote_Factory create(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new SaveImageRemote_Factory(contextProvider, apiClientProvider, sharedPreferencesHelperProvider);
  }

  public static SaveImageRemote newInstance(Context context, ApiClient apiClient,
      SharedPreferencesHelper sharedPreferencesHelper) {
    // No requireNonNull here, unlike module-backed factories, since a constructor always returns
    // an object.
    return new SaveImageRemote(context, apiClient, sharedPreferencesHelper);
  }
}
