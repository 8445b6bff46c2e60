/*
 * Supplies a LanguageOrderApi by passing a Retrofit instance to
 * LanguageOrderModule.provideLanguageOrderApi. The factory holds the module and a Retrofit
 * provider, and get asks for Retrofit only when it runs. The static provideLanguageOrderApi checks
 * the module's result for null, so callers never receive null through this factory.
 */
package com.taltarix.cashbook.data.entities.languageorder.di;

import com.taltarix.cashbook.data.entities.languageorder.remote.LanguageOrderApi;

import java.util.Objects;

import retrofit2.Retrofit;

import inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageOrderModule_ProvideLanguageOrderApiFactory implements Provider {
  private final LanguageOrderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LanguageOrderModule_ProvideLanguageOrderApiFactory(LanguageOrderModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LanguageOrderApi get() {
    return provideLanguageOrderApi(module, retrofitProvider.get());
  }

  public static LanguageOrderModule_ProvideLanguageOrderApiFactory create(LanguageOrderModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LanguageOrderModule_ProvideLanguageOrderApiFactory(module, retrofitProvider);
  }

  public static LanguageOrderApi provideLanguageOrderApi(LanguageOrderModule instance,
      Retrofit retrofit) {
    // Objects.requireNonNull throws a NullPointerException with this message when the module
    // returns null, so the failure happens here rather than in a dependent.
    return Objects.requireNonNull(instance.provideLanguageOrderApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
