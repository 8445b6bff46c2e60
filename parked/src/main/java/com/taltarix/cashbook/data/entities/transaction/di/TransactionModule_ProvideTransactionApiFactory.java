/*
 * Supplies a TransactionApi by handing a Retrofit instance to
 * TransactionModule.provideTransactionApi. get() fetches Retrofit from its provider on each call
 * and routes it through the static provideTransactionApi, which refuses a null result from the
 * module.
 */
package com.taltarix.cashbook.data.entities.transaction.di;

import com.taltarix.cashbook.data.entities.transaction.remote.TransactionApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionModule_ProvideTransactionApiFactory implements Provider<TransactionApi> {
  private final TransactionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionModule_ProvideTransactionApiFactory(TransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionApi get() {
    return provideTransactionApi(module, retrofitProvider.get());
  }

  public static TransactionModule_ProvideTransactionApiFactory create(TransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionModule_ProvideTransactionApiFactory(module, retrofitProvider);
  }

  public static TransactionApi provideTransactionApi(TransactionModule instance,
      Retrofit retrofit) {
    // requireNonNull turns a null result from the module into a NullPointerException with this
    // message, so callers of get() never receive null.
    return Objects.requireNonNull(instance.provideTransactionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
