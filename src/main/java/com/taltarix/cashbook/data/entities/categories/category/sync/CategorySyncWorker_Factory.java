/*
 * Builds CategorySyncWorker instances by combining a caller-supplied Context and WorkerParameters
 * with a CategoryRepository taken from the held Provider. get() fetches the repository and passes
 * all three values to newInstance, which calls the worker's constructor.
 */
package com.taltarix.cashbook.data.entities.categories.category.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository;

import javax.inject.Provider;

public final class CategorySyncWorker_Factory {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategorySyncWorker_Factory(Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  public CategorySyncWorker get(Context context, WorkerParameters params) {
    // The repository is fetched on every call, so each worker receives whatever the provider
    // returns at that moment.
    return newInstance(context, params, categoryRepositoryProvider.get());
  }

  public static CategorySyncWorker_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategorySyncWorker_Factory(categoryRepositoryProvider);
  }

  public static CategorySyncWorker newInstance(Context context, WorkerParameters params,
      CategoryRepository categoryRepository) {
    return new CategorySyncWorker(context, params, categoryRepository);
  }
}
