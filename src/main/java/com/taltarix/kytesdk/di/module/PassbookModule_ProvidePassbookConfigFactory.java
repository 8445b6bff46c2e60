/*
 * Produces the PassbookConfig that PassbookModule builds from SharedPreferences, drawing the
 * preferences from a provider on every get() and throwing NullPointerException if the module
 * yields null.
 */
package com.taltarix.kytesdk.di.module;

import android.content.SharedPreferences;

import com.taltarix.kytesdk.data.local.pref.PassbookConfig;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvidePassbookConfigFactory implements Provider {
  private final PassbookModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PassbookModule_ProvidePassbookConfigFactory(PassbookModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PassbookConfig get() {
    return providePassbookConfig(module, sharedPreferencesProvider.get());
  }

  public static PassbookModule_ProvidePassbookConfigFactory create(PassbookModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PassbookModule_ProvidePassbookConfigFactory(module, sharedPreferencesProvider);
  }

  /**
   * Both get() and direct callers land here; the SharedPreferences are passed straight to the
   * module, and the returned config is checked for null before being handed back.
   */
  public static PassbookConfig providePassbookConfig(PassbookModule instance,
      SharedPreferences sharedPreferences) {
    return Objects.requireNonNull(instance.providePassbookConfig(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
