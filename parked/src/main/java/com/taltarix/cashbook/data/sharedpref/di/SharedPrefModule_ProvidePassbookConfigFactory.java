/*
 * Supplies a PassbookConfig by passing a SharedPreferences from its provider to the held
 * SharedPrefModule's providePassbookConfig. The constructor and create only store those two
 * references.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.PassbookConfig;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvidePassbookConfigFactory implements Provider<PassbookConfig> {
  private final SharedPrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvidePassbookConfigFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PassbookConfig get() {
    // The preferences come from the provider on every call, and the module is asked each time;
    // whether the same config comes back is up to the module.
    return providePassbookConfig(module, sharedPreferencesProvider.get());
  }

  public static SharedPrefModule_ProvidePassbookConfigFactory create(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefModule_ProvidePassbookConfigFactory(module, sharedPreferencesProvider);
  }

  public static PassbookConfig providePassbookConfig(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // A null result from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(instance.providePassbookConfig(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
