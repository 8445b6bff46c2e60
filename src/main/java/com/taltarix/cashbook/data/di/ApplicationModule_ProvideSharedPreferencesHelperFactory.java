/*
 * Produces a SharedPreferencesHelper in two steps: get obtains SharedPreferences from its
 * provider, then the ApplicationModule wraps them through provideSharedPreferencesHelper. The
 * module instance is held for the factory's lifetime, and each get call resolves the preferences
 * again before delegating.
 */
package com.taltarix.cashbook.data.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferencesHelperFactory implements Provider<SharedPreferencesHelper> {
  public final ApplicationModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvideSharedPreferencesHelperFactory(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    // The preferences are fetched only when a helper is requested, never at construction.
    return provideSharedPreferencesHelper(module, preferencesProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferencesHelperFactory create(
      ApplicationModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ApplicationModule_ProvideSharedPreferencesHelperFactory(module, preferencesProvider);
  }

  public static SharedPreferencesHelper provideSharedPreferencesHelper(ApplicationModule instance,
      SharedPreferences preferences) {
    // A null helper from the module raises NullPointerException with this message rather than
    // being returned.
    return Objects.requireNonNull(instance.provideSharedPreferencesHelper(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
