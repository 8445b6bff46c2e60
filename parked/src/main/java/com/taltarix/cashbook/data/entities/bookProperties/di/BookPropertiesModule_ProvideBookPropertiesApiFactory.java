/*
 * Supplies a BookPropertiesApi: each get() takes a Retrofit from the stored a_2 and passes it,
 * together with the stored BookPropertiesModule, to the static provideBookPropertiesApi, which
 * delegates to the module and checks the result. It has the same shape as the BookApi and DAO
 * factories and differs only in module and product type.
 */
package com.taltarix.cashbook.data.entities.bookProperties.di;

import com.taltarix.cashbook.data.entities.bookProperties.remote.BookPropertiesApi;

import java.util.Objects;

import retrofit2.Retrofit;

import yh.a_2;

public final class BookPropertiesModule_ProvideBookPropertiesApiFactory implements a_2 {
  private final BookPropertiesModule module;

  private final a_2<Retrofit> retrofitProvider;

  public BookPropertiesModule_ProvideBookPropertiesApiFactory(BookPropertiesModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookPropertiesApi get() {
    return provideBookPropertiesApi(module, retrofitProvider.get());
  }

  public static BookPropertiesModule_ProvideBookPropertiesApiFactory create(
      BookPropertiesModule module, a_2<Retrofit> retrofitProvider) {
    return new BookPropertiesModule_ProvideBookPropertiesApiFactory(module, retrofitProvider);
  }

  public static BookPropertiesApi provideBookPropertiesApi(BookPropertiesModule instance,
      Retrofit retrofit) {
    BookPropertiesApi api = instance.provideBookPropertiesApi(retrofit);
    // Turns a null from the module into an immediate NullPointerException carrying this message,
    // so get() never hands out null.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
