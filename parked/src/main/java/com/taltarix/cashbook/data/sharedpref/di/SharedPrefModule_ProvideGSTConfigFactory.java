/*
 * Supplies a GSTConfig by handing a SharedPreferences from its provider to the held
 * SharedPrefModule's provideGSTConfig. create and the constructor only store the two references.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.GSTConfig;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvideGSTConfigFactory implements Provider<GSTConfig> {
  private final SharedPrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvideGSTConfigFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GSTConfig get() {
    // Each call resolves the preferences provider again and asks the module again, so any reuse of
    // the config depends on the module or the caller.
    return provideGSTConfig(module, sharedPreferencesProvider.get());
  }

  public static SharedPrefModule_ProvideGSTConfigFactory create(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefModule_ProvideGSTConfigFactory(module, sharedPreferencesProvider);
  }

  public static GSTConfig provideGSTConfig(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideGSTConfig(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
