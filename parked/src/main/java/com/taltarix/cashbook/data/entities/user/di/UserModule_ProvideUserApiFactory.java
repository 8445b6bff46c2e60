/*
 * Produces a UserApi by taking the Retrofit value from the stored source and passing it to
 * provideUserApi on the held UserModule instance.
 */
package com.taltarix.cashbook.data.entities.user.di;

import com.taltarix.cashbook.data.entities.user.remote.UserApi;

import java.util.Objects;

import retrofit2.Retrofit;

import yh.a_2;

public final class UserModule_ProvideUserApiFactory implements a_2 {
  private final UserModule module;

  private final a_2<Retrofit> retrofitProvider;

  public UserModule_ProvideUserApiFactory(UserModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(module, retrofitProvider.get());
  }

  public static UserModule_ProvideUserApiFactory create(UserModule module,
      a_2<Retrofit> retrofitProvider) {
    return new UserModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApi(UserModule instance, Retrofit retrofit) {
    // If the module returns null, this fails at once with a NullPointerException carrying this
    // message, so null never reaches code that asked for a UserApi.
    return Objects.requireNonNull(instance.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
