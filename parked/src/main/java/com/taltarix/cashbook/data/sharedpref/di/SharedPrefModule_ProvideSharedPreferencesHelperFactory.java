/*
 * Supplies a SharedPreferencesHelper on demand: get() pulls a SharedPreferences from the injected
 * provider and passes it, with the stored module, to the static provideSharedPreferencesHelper,
 * which delegates to the module's method and rejects a null result. The static create and
 * provideSharedPreferencesHelper methods let callers build the factory or run the module method
 * without holding an instance.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvideSharedPreferencesHelperFactory implements Provider {
  private final SharedPrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvideSharedPreferencesHelperFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    // A SharedPreferences is requested from the provider on every get(), so whether calls share
    // one instance depends on that provider.
    return provideSharedPreferencesHelper(module, sharedPreferencesProvider.get());
  }

  public static SharedPrefModule_ProvideSharedPreferencesHelperFactory create(
      SharedPrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefModule_ProvideSharedPreferencesHelperFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferencesHelper provideSharedPreferencesHelper(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // requireNonNull throws NullPointerException with this message if the module returns null, so
    // a caller never receives null from here.
    return Objects.requireNonNull(instance.provideSharedPreferencesHelper(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
