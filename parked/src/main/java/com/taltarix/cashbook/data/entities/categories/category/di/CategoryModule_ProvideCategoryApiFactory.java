/*
 * Supplies a CategoryApi to the dependency graph. get() takes a Retrofit from the held
 * retrofitProvider and passes it to the module's provideCategoryApi through the static helper. The
 * constructor and create only store the module and the Retrofit source, so no Retrofit is
 * requested until get() runs.
 */
package com.taltarix.cashbook.data.entities.categories.category.di;

import com.taltarix.cashbook.data.entities.categories.category.remote.CategoryApi;

import java.util.Objects;

import retrofit2.Retrofit;

import yh.a_2;

public final class CategoryModule_ProvideCategoryApiFactory implements a_2<CategoryApi> {
  private final CategoryModule module;

  private final a_2<Retrofit> retrofitProvider;

  public CategoryModule_ProvideCategoryApiFactory(CategoryModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryApi get() {
    return provideCategoryApi(module, retrofitProvider.get());
  }

  public static CategoryModule_ProvideCategoryApiFactory create(CategoryModule module,
      a_2<Retrofit> retrofitProvider) {
    return new CategoryModule_ProvideCategoryApiFactory(module, retrofitProvider);
  }

  public static CategoryApi provideCategoryApi(CategoryModule instance, Retrofit retrofit) {
    // Throws NullPointerException with the fixed message if the module's method returns null, so
    // callers never receive a null CategoryApi.
    return Objects.requireNonNull(instance.provideCategoryApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
