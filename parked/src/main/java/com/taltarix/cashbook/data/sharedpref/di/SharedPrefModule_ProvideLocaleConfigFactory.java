/*
 * Supplies a LocaleConfig by passing an Android Context from its provider to the held
 * SharedPrefModule's provideLocaleConfig. Unlike the sibling config factories, it takes a Context,
 * not a SharedPreferences.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.Context;

import java.util.Objects;

import locale.LocaleConfig;

import inject.Provider;

public final class SharedPrefModule_ProvideLocaleConfigFactory implements Provider<LocaleConfig> {
  private final SharedPrefModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefModule_ProvideLocaleConfigFactory(SharedPrefModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleConfig get() {
    // The context is resolved on every call and the module is asked again each time; this class
    // holds no result.
    return provideLocaleConfig(module, contextProvider.get());
  }

  public static SharedPrefModule_ProvideLocaleConfigFactory create(SharedPrefModule module,
      Provider<Context> contextProvider) {
    return new SharedPrefModule_ProvideLocaleConfigFactory(module, contextProvider);
  }

  public static LocaleConfig provideLocaleConfig(SharedPrefModule instance, Context context) {
    // A null LocaleConfig from the module raises a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideLocaleConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
