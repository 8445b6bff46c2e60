/*
 * Builds an OkHttpClient by resolving three providers and passing their values, with the held
 * NetworkModule, to the module's providesHttpClient. The three values are an Android Context, an
 * AuthorizationInterceptor and a second, plain Interceptor. get resolves all three again on each
 * call, so each call asks the module for a new client. A null client from the module is rejected
 * rather than returned.
 */
package com.taltarix.cashbook.data.network.di;

import android.content.Context;

import com.taltarix.cashbook.data.network.AuthorizationInterceptor;

import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import inject.Provider;

public final class NetworkModule_ProvidesHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  /**
   * Supplies the plain Interceptor passed last to the module; any Interceptor implementation fits
   * this type.
   */
  private final Provider<Interceptor> flipperNetworkInterceptorProvider;

  public NetworkModule_ProvidesHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<Interceptor> flipperNetworkInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.flipperNetworkInterceptorProvider = flipperNetworkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the context provider runs first, then the
    // authorization one, then the plain interceptor provider; any side effects of those providers
    // happen in that order.
    return providesHttpClient(module, contextProvider.get(), authorizationInterceptorProvider.get(), flipperNetworkInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<Interceptor> flipperNetworkInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientFactory(module, contextProvider, authorizationInterceptorProvider, flipperNetworkInterceptorProvider);
  }

  public static OkHttpClient providesHttpClient(NetworkModule instance, Context context,
      AuthorizationInterceptor authorizationInterceptor, Interceptor flipperNetworkInterceptor) {
    // Wraps the module call so that a null client raises a NullPointerException with this message.
    return Objects.requireNonNull(instance.providesHttpClient(context, authorizationInterceptor, flipperNetworkInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
