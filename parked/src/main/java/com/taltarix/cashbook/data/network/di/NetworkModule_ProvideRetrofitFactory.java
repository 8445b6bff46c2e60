/*
 * Supplies a Retrofit by taking an OkHttpClient from its provider and passing it to the held
 * NetworkModule's provideRetrofit. Each get call fetches the client again and builds through the
 * module again, with no caching here.
 */
package com.taltarix.cashbook.data.network.di;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import inject.Provider;

public final class NetworkModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, httpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, httpClientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient httpClient) {
    // requireNonNull turns a null from the module into a NullPointerException with this message
    // instead of returning it.
    return Objects.requireNonNull(instance.provideRetrofit(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
