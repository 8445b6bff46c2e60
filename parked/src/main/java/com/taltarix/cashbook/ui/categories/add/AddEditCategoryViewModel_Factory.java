/*
 * Builds AddEditCategoryViewModel instances for Dagger from three providers. The create method
 * wraps the providers once. Each get call then pulls a CategoryRepository, an AnalyticsHelper and
 * a SavedStateHandle and hands them to newInstance, which calls the ViewModel constructor
 * directly.
 */
package com.taltarix.cashbook.ui.categories.add;

import androidx.lifecycle.SavedStateHandle;

import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository;

import analytics.AnalyticsHelper;

import inject.Provider;

public final class AddEditCategoryViewModel_Factory implements Provider<AddEditCategoryViewModel> {
  /**
   * The fields hold providers rather than values, so each get resolves its dependencies again;
   * whether that yields new objects depends on each provider's scope.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddEditCategoryViewModel_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddEditCategoryViewModel get() {
    // Argument order follows the ViewModel constructor: repository, analytics helper, saved state
    // handle. Each has a distinct type, so a misordered call would not compile.
    return newInstance(categoryRepositoryProvider.get(), analyticsHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static AddEditCategoryViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddEditCategoryViewModel_Factory(categoryRepositoryProvider, analyticsHelperProvider, savedStateHandleProvider);
  }

  public static AddEditCategoryViewModel newInstance(CategoryRepository categoryRepository,
      AnalyticsHelper analyticsHelper, SavedStateHandle savedStateHandle) {
    return new AddEditCategoryViewModel(categoryRepository, analyticsHelper, savedStateHandle);
  }
}
