/*
 * Builds ReportsAdvancedFilterViewModel instances from seven providers, one per constructor
 * argument. The constructor, or create, only stores the providers without calling them. Each get
 * then asks every provider for a value and hands all seven, in fixed order, to newInstance, which
 * calls the view model constructor. Nothing is cached here, so every get yields a new view model.
 * Whether the arguments it receives are shared objects depends entirely on the providers passed
 * in.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced;

import androidx.lifecycle.SavedStateHandle;

import localization.StringLocalizer;

import analytics.AnalyticsHelper;

import entries.GetEntriesCountUseCase;

import yh.a_2;

import categories.GetCategoriesUseCase;

import books.GetCurrentBookIdUseCase;

import experiments.IsABEnabledUseCase;

public final class ReportsAdvancedFilterViewModel_Factory implements a_2<ReportsAdvancedFilterViewModel>  {
  /**
   * All seven provider fields are final, set only in the constructor, and declared in the same
   * order as the view model's parameters.
   */
  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final a_2<GetEntriesCountUseCase> getEntriesCountUseCaseProvider;

  private final a_2<GetCurrentBookIdUseCase> getCurrentBookIdUseCaseProvider;

  private final a_2<IsABEnabledUseCase> isABEnabledUseCaseProvider;

  private final a_2<StringLocalizer> stringLocalizerProvider;

  /**
   * The SavedStateHandle arrives through a provider like the other dependencies, so whoever
   * supplies that provider decides which handle the view model gets.
   */
  private final a_2<SavedStateHandle> savedStateHandleProvider;

  public ReportsAdvancedFilterViewModel_Factory(a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      a_2<GetEntriesCountUseCase> getEntriesCountUseCaseProvider,
      a_2<GetCurrentBookIdUseCase> getCurrentBookIdUseCaseProvider,
      a_2<IsABEnabledUseCase> isABEnabledUseCaseProvider,
      a_2<StringLocalizer> stringLocalizerProvider,
      a_2<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.getEntriesCountUseCaseProvider = getEntriesCountUseCaseProvider;
    this.getCurrentBookIdUseCaseProvider = getCurrentBookIdUseCaseProvider;
    this.isABEnabledUseCaseProvider = isABEnabledUseCaseProvider;
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReportsAdvancedFilterViewModel get() {
    // Every provider's get runs on each call, left to right in argument order; the seven parameter
    // types all differ, so a misordered argument fails to compile rather than wiring the wrong
    // value.
    return newInstance(analyticsHelperProvider.get(), getCategoriesUseCaseProvider.get(), getEntriesCountUseCaseProvider.get(), getCurrentBookIdUseCaseProvider.get(), isABEnabledUseCaseProvider.get(), stringLocalizerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point doing exactly what the constructor does, with no extra checks or caching.
   */
  public static ReportsAdvancedFilterViewModel_Factory create(
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      a_2<GetEntriesCountUseCase> getEntriesCountUseCaseProvider,
      a_2<GetCurrentBookIdUseCase> getCurrentBookIdUseCaseProvider,
      a_2<IsABEnabledUseCase> isABEnabledUseCaseProvider,
      a_2<StringLocalizer> stringLocalizerProvider,
      a_2<SavedStateHandle> savedStateHandleProvider) {
    return new ReportsAdvancedFilterViewModel_Factory(analyticsHelperProvider, getCategoriesUseCaseProvider, getEntriesCountUseCaseProvider, getCurrentBookIdUseCaseProvider, isABEnabledUseCaseProvider, stringLocalizerProvider, savedStateHandleProvider);
  }

  /**
   * Takes ready-made values rather than providers, so a caller already holding the dependencies
   * can build the view model directly.
   */
  public static ReportsAdvancedFilterViewModel newInstance(AnalyticsHelper analyticsHelper, GetCategoriesUseCase getCategoriesUseCase, GetEntriesCountUseCase getEntriesCountUseCase, GetCurrentBookIdUseCase getCurrentBookIdUseCase, IsABEnabledUseCase isABEnabledUseCase, StringLocalizer stringLocalizer, SavedStateHandle savedStateHandle) {
    return new ReportsAdvancedFilterViewModel(analyticsHelper, getCategoriesUseCase, getEntriesCountUseCase, getCurrentBookIdUseCase, isABEnabledUseCase, stringLocalizer, savedStateHandle);
  }
}
