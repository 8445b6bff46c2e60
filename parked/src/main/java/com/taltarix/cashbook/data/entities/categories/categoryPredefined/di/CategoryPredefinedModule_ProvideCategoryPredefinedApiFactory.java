/*
 * Supplies a CategoryPredefinedApi for the predefined-category data. get() takes a Retrofit from
 * the stored retrofitProvider and passes it, with the CategoryPredefinedModule, to the static
 * provideCategoryPredefinedApi. That helper calls the module and enforces a non-null result.
 * Storing the module and the source in create or the constructor requests nothing; Retrofit is
 * fetched only when get() runs.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.di;

import com.taltarix.cashbook.data.entities.categories.categoryPredefined.remote.CategoryPredefinedApi;

import java.util.Objects;

import retrofit2.Retrofit;

import yh.a_2;

public final class CategoryPredefinedModule_ProvideCategoryPredefinedApiFactory implements a_2<CategoryPredefinedApi> {
  private final CategoryPredefinedModule module;

  private final a_2<Retrofit> retrofitProvider;

  public CategoryPredefinedModule_ProvideCategoryPredefinedApiFactory(
      CategoryPredefinedModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryPredefinedApi get() {
    // A Retrofit is requested on every call, so each get() asks the module for a fresh API object.
    return provideCategoryPredefinedApi(module, retrofitProvider.get());
  }

  public static CategoryPredefinedModule_ProvideCategoryPredefinedApiFactory create(
      CategoryPredefinedModule module, a_2<Retrofit> retrofitProvider) {
    return new CategoryPredefinedModule_ProvideCategoryPredefinedApiFactory(module, retrofitProvider);
  }

  public static CategoryPredefinedApi provideCategoryPredefinedApi(
      CategoryPredefinedModule instance, Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException with the fixed message rather
    // than handing out null.
    return Objects.requireNonNull(instance.provideCategoryPredefinedApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
