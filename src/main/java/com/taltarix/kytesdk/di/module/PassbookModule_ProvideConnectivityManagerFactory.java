/*
 * Hands out the ConnectivityManager that PassbookModule derives from an Android Context, taking
 * the Context from a provider on each get() and refusing a null result.
 */
package com.taltarix.kytesdk.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvideConnectivityManagerFactory implements Provider {
  private final PassbookModule module;

  private final Provider<Context> contextProvider;

  public PassbookModule_ProvideConnectivityManagerFactory(PassbookModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static PassbookModule_ProvideConnectivityManagerFactory create(PassbookModule module,
      Provider<Context> contextProvider) {
    return new PassbookModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException carrying the fixed message, so
   * callers of get() never receive null and the failure shows up at the point of injection.
   */
  public static ConnectivityManager provideConnectivityManager(PassbookModule instance,
      Context context) {
    return Objects.requireNonNull(instance.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
