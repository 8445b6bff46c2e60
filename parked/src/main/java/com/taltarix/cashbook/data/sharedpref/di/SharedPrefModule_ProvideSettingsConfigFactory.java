/*
 * Supplies a SettingsConfig by passing a SharedPreferences from its provider to the held
 * SharedPrefModule's provideSettingsConfig. The constructor and create only store the module and
 * the provider.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.SettingsConfig;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvideSettingsConfigFactory implements Provider<SettingsConfig> {
  private final SharedPrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvideSettingsConfigFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingsConfig get() {
    // Every get resolves the preferences again and calls the module again; any sharing of one
    // config happens outside this class.
    return provideSettingsConfig(module, sharedPreferencesProvider.get());
  }

  public static SharedPrefModule_ProvideSettingsConfigFactory create(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefModule_ProvideSettingsConfigFactory(module, sharedPreferencesProvider);
  }

  public static SettingsConfig provideSettingsConfig(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // A null config from the module is rejected with a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.provideSettingsConfig(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
