/*
 * Builds ChooseCategoryViewModel instances for Dagger from four providers. The create method wraps
 * the providers once. Each get call then pulls a CategoryRepository, a SavedStateHandle, a
 * CategoryPredefinedRepository and an AnalyticsHelper and passes them to newInstance, which calls
 * the ViewModel constructor directly. newInstance can also be called on its own with values
 * already in hand.
 */
package com.taltarix.cashbook.ui.categories.choose;

import androidx.lifecycle.SavedStateHandle;

import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository;
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.repository.CategoryPredefinedRepository;

import analytics.AnalyticsHelper;

import inject.Provider;

public final class ChooseCategoryViewModel_Factory implements Provider<ChooseCategoryViewModel> {
  /**
   * The fields hold providers rather than values, so each get resolves its dependencies again;
   * whether that yields new objects depends on each provider's scope.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CategoryPredefinedRepository> categoryPredefinedRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ChooseCategoryViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CategoryPredefinedRepository> categoryPredefinedRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.categoryPredefinedRepositoryProvider = categoryPredefinedRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ChooseCategoryViewModel get() {
    // Argument order follows the ViewModel constructor: repository, saved state handle, predefined
    // repository, analytics helper. Each has a distinct type, so a misordered call would not
    // compile.
    return newInstance(categoryRepositoryProvider.get(), savedStateHandleProvider.get(), categoryPredefinedRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static ChooseCategoryViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CategoryPredefinedRepository> categoryPredefinedRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ChooseCategoryViewModel_Factory(categoryRepositoryProvider, savedStateHandleProvider, categoryPredefinedRepositoryProvider, analyticsHelperProvider);
  }

  public static ChooseCategoryViewModel newInstance(CategoryRepository categoryRepository,
      SavedStateHandle savedStateHandle, CategoryPredefinedRepository categoryPredefinedRepository,
      AnalyticsHelper analyticsHelper) {
    return new ChooseCategoryViewModel(categoryRepository, savedStateHandle, categoryPredefinedRepository, analyticsHelper);
  }
}
