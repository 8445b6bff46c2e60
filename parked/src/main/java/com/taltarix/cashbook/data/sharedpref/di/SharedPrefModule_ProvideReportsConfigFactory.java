/*
 * Supplies a ReportsConfig by passing a SharedPreferences from its provider into the held
 * SharedPrefModule's provideReportsConfig. The constructor and create only keep the module and the
 * provider.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.ReportsConfig;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvideReportsConfigFactory implements Provider<ReportsConfig> {
  private final SharedPrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvideReportsConfigFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ReportsConfig get() {
    // Both the provider lookup and the module call happen on every get; this class stores no
    // config between calls.
    return provideReportsConfig(module, sharedPreferencesProvider.get());
  }

  public static SharedPrefModule_ProvideReportsConfigFactory create(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefModule_ProvideReportsConfigFactory(module, sharedPreferencesProvider);
  }

  public static ReportsConfig provideReportsConfig(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // A null config from the module raises a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.provideReportsConfig(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
