/*
 * Builds a Retrofit instance by fetching an AuthorizationInterceptor from its provider on each get
 * call and handing it to the module's provideRetrofit method. create wraps the two inputs into a
 * factory, while the static helper accepts an already-resolved interceptor.
 */
package com.taltarix.cashbook.data.di;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  public final ApplicationModule module;

  public final Provider<AuthorizationInterceptor> interceptorProvider;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module,
      Provider<AuthorizationInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, interceptorProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module,
      Provider<AuthorizationInterceptor> interceptorProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(module, interceptorProvider);
  }

  public static Retrofit provideRetrofit(ApplicationModule instance,
      AuthorizationInterceptor interceptor) {
    // requireNonNull turns a null Retrofit from the module into an immediate NullPointerException
    // instead of letting null reach callers.
    return Objects.requireNonNull(instance.provideRetrofit(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
