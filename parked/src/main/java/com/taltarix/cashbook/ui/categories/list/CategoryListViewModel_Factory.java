/*
 * Builds CategoryListViewModel objects from two providers. The constructor and create only store
 * the providers. Each get() asks both providers for a value and passes them to newInstance, which
 * calls the view model constructor. Whether two view models share a repository or analytics helper
 * therefore depends on the providers, since this factory keeps no instances of its own.
 */
package com.taltarix.cashbook.ui.categories.list;

import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository;

import analytics.AnalyticsHelper;

import inject.Provider;

public final class CategoryListViewModel_Factory implements Provider {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public CategoryListViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CategoryListViewModel get() {
    // Both providers are called on every get(), repository first, so each call builds a new view
    // model.
    return newInstance(categoryRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static CategoryListViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CategoryListViewModel_Factory(categoryRepositoryProvider, analyticsHelperProvider);
  }

  public static CategoryListViewModel newInstance(CategoryRepository categoryRepository,
      AnalyticsHelper analyticsHelper) {
    // Arguments go through unchanged and this factory makes no null checks.
    return new CategoryListViewModel(categoryRepository, analyticsHelper);
  }
}
