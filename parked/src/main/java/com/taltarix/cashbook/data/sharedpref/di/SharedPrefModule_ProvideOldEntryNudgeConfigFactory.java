/*
 * Supplies an OldEntryNudgeConfig by giving a SharedPreferences from its provider to the held
 * SharedPrefModule's provideOldEntryNudgeConfig. The constructor and create only keep the module
 * and the provider.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.OldEntryNudgeConfig;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvideOldEntryNudgeConfigFactory implements Provider<OldEntryNudgeConfig> {
  private final SharedPrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvideOldEntryNudgeConfigFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OldEntryNudgeConfig get() {
    // The preferences provider is queried on each get, and the module builds or returns a config
    // each time, because this factory keeps no copy.
    return provideOldEntryNudgeConfig(module, sharedPreferencesProvider.get());
  }

  public static SharedPrefModule_ProvideOldEntryNudgeConfigFactory create(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefModule_ProvideOldEntryNudgeConfigFactory(module, sharedPreferencesProvider);
  }

  public static OldEntryNudgeConfig provideOldEntryNudgeConfig(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // passing null on.
    return Objects.requireNonNull(instance.provideOldEntryNudgeConfig(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
