/*
 * Builds the ABApi on demand: get() takes a Retrofit instance from the stored provider and passes
 * it, with the stored ABModule, to the static provideABApi. That method asks the module for the
 * API and throws a NullPointerException if the module returns null. No instance is kept here, so
 * each get() repeats the module call.
 */
package com.taltarix.cashbook.data.entities.ab.di;

import com.taltarix.cashbook.data.entities.ab.remote.ABApi;

import java.util.Objects;

import retrofit2.Retrofit;

import yh.a_2;

public final class ABModule_ProvideABApiFactory implements a_2 {
  private final ABModule module;

  private final a_2<Retrofit> retrofitProvider;

  public ABModule_ProvideABApiFactory(ABModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ABApi get() {
    return provideABApi(module, retrofitProvider.get());
  }

  public static ABModule_ProvideABApiFactory create(ABModule module,
      a_2<Retrofit> retrofitProvider) {
    return new ABModule_ProvideABApiFactory(module, retrofitProvider);
  }

  public static ABApi provideABApi(ABModule module, Retrofit retrofit) {
    ABApi api = module.provideABApi(retrofit);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
