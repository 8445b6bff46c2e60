/*
 * Supplies a DailyAlarmConfig by passing a SharedPreferences, taken from its provider, to the held
 * SharedPrefModule's provideDailyAlarmPrefsConfig. The constructor and create only store the
 * module and the provider.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.DailyAlarmConfig;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvideDailyAlarmPrefsConfigFactory implements Provider<DailyAlarmConfig> {
  private final SharedPrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvideDailyAlarmPrefsConfigFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DailyAlarmConfig get() {
    // The preferences are fetched on every get call, and a config is requested from the module
    // each time, because nothing is cached in this class.
    return provideDailyAlarmPrefsConfig(module, sharedPreferencesProvider.get());
  }

  public static SharedPrefModule_ProvideDailyAlarmPrefsConfigFactory create(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefModule_ProvideDailyAlarmPrefsConfigFactory(module, sharedPreferencesProvider);
  }

  public static DailyAlarmConfig provideDailyAlarmPrefsConfig(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // A null config from the module raises a NullPointerException with this message rather than
    // being returned.
    return Objects.requireNonNull(instance.provideDailyAlarmPrefsConfig(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
