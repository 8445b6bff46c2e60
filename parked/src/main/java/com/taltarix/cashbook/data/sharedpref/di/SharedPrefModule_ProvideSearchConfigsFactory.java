/*
 * Supplies a SearchConfigs by handing a SharedPreferences from its provider to the held
 * SharedPrefModule's provideSearchConfigs. The constructor and create only keep the module and the
 * provider.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.SearchConfigs;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvideSearchConfigsFactory implements Provider<SearchConfigs> {
  private final SharedPrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvideSearchConfigsFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchConfigs get() {
    // The preferences provider is queried on each call, and the module is asked again, so this
    // factory itself caches nothing.
    return provideSearchConfigs(module, sharedPreferencesProvider.get());
  }

  public static SharedPrefModule_ProvideSearchConfigsFactory create(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefModule_ProvideSearchConfigsFactory(module, sharedPreferencesProvider);
  }

  public static SearchConfigs provideSearchConfigs(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // A null result from the module raises a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideSearchConfigs(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
