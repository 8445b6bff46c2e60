/*
 * Builds NetworkUtils from a Context provider. The Context is fetched only when get() runs, and
 * each call constructs a new NetworkUtils through newInstance().
 */
package com.taltarix.cashbook.ui.utils;

import android.content.Context;

import javax.inject.Provider;

public final class NetworkUtils_Factory implements Provider<NetworkUtils> {
  private final Provider<Context> contextProvider;

  public NetworkUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkUtils_Factory create(Provider<Context> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  public static NetworkUtils newInstance(Context context) {
    return new NetworkUtils(context);
  }
}
