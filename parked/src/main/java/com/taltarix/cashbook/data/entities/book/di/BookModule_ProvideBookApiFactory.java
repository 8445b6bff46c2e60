/*
 * Supplies a BookApi by asking the stored BookModule to build it from a Retrofit that get() takes
 * from retrofitProvider on each call. The static provideBookApi holds the actual call, can be used
 * without a factory instance, and rejects a null result.
 */
package com.taltarix.cashbook.data.entities.book.di;

import com.taltarix.cashbook.data.entities.book.remote.BookApi;

import java.util.Objects;

import retrofit2.Retrofit;

import yh.a_2;

public final class BookModule_ProvideBookApiFactory implements a_2 {
  private final BookModule module;

  private final a_2<Retrofit> retrofitProvider;

  public BookModule_ProvideBookApiFactory(BookModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookApi get() {
    return provideBookApi(module, retrofitProvider.get());
  }

  public static BookModule_ProvideBookApiFactory create(BookModule module,
      a_2<Retrofit> retrofitProvider) {
    return new BookModule_ProvideBookApiFactory(module, retrofitProvider);
  }

  public static BookApi provideBookApi(BookModule instance, Retrofit retrofit) {
    BookApi api = instance.provideBookApi(retrofit);
    // A null from the module fails here with NullPointerException, so callers never receive a null
    // API object.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
