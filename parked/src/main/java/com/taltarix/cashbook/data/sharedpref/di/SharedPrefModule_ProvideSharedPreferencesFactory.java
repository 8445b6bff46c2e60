/*
 * Supplies a SharedPreferences by passing a SharedPrefsMigrator from its provider to the held
 * SharedPrefModule's provideSharedPreferences. Its output type matches the SharedPreferences
 * providers that the config factories in this document take as input.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.SharedPreferences;

import migration.SharedPrefsMigrator;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvideSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final SharedPrefModule module;

  /**
   * Holds the provider of the SharedPrefsMigrator that the module receives when it builds the
   * preferences.
   */
  private final Provider<SharedPrefsMigrator> migrationConfigsProvider;

  public SharedPrefModule_ProvideSharedPreferencesFactory(SharedPrefModule module,
      Provider<SharedPrefsMigrator> migrationConfigsProvider) {
    this.module = module;
    this.migrationConfigsProvider = migrationConfigsProvider;
  }

  @Override
  public SharedPreferences get() {
    // The migrator is resolved on every get, and the module produces preferences each time, with
    // no caching here.
    return provideSharedPreferences(module, migrationConfigsProvider.get());
  }

  public static SharedPrefModule_ProvideSharedPreferencesFactory create(SharedPrefModule module,
      Provider<SharedPrefsMigrator> migrationConfigsProvider) {
    return new SharedPrefModule_ProvideSharedPreferencesFactory(module, migrationConfigsProvider);
  }

  public static SharedPreferences provideSharedPreferences(SharedPrefModule instance,
      SharedPrefsMigrator migrationConfigs) {
    // A null SharedPreferences from the module raises a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideSharedPreferences(migrationConfigs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
