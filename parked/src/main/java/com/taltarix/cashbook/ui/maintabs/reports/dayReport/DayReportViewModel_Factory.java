/*
 * Builds DayReportViewModel instances from sixteen dependency providers. The constructor, or the
 * static create that wraps it, only stores one Provider per dependency. get then asks every
 * provider for a value and passes the results to newInstance, which calls the view model
 * constructor with them in the same fixed order. Nothing is cached in this class, so each get
 * builds a new view model and asks each provider again. Whether the providers hand back shared or
 * new objects is decided outside this class.
 */
package com.taltarix.cashbook.ui.maintabs.reports.dayReport;

import androidx.lifecycle.SavedStateHandle;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.entities.ab.repository.ABRepository;
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;
import com.taltarix.cashbook.data.sharedpref.OldEntryNudgeConfig;
import com.taltarix.cashbook.data.sharedpref.SearchConfigs;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.search.CountTransactionsUseCase;
import com.taltarix.cashbook.ui.search.SearchTransactionsUseCase;
import com.taltarix.cashbook.ui.utils.NumberUtils;

import analytics.AnalyticsHelper;

import categories.GetCategoriesCountUseCase;
import categories.GetCategoriesUseCase;
import categories.GetSelectedCategoriesUseCase;

import abtest.IsABEnabledUseCase;

import searchhint.CanAnimateSearchHintUseCase;

import di.Provider;

public final class DayReportViewModel_Factory implements Provider<DayReportViewModel> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get runs; all
   * sixteen are final and set only by the constructor.
   */
  private final Provider<GetCategoriesCountUseCase> getCategoriesCountUseCaseProvider;

  private final Provider<GetSelectedCategoriesUseCase> getSelectedCategoriesUseCaseProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ABRepository> abRepositoryProvider;

  private final Provider<SearchTransactionsUseCase> searchUseCaseProvider;

  private final Provider<CountTransactionsUseCase> countUseCaseProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<StringLocalizer> stringLocalizerProvider;

  private final Provider<OldEntryNudgeConfig> oldEntryNudgeConfigProvider;

  private final Provider<SearchConfigs> searchConfigsProvider;

  /**
   * Resolved on each get call like the rest, so each view model receives whatever SavedStateHandle
   * this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Like every other dependency, the IsABEnabledUseCase is resolved once per built view model, not
   * once per factory.
   */
  private final Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider;

  private final Provider<CanAnimateSearchHintUseCase> canAnimateSearchHintProvider;

  /**
   * Stores the sixteen providers in parameter order without calling them or checking for null; a
   * null provider only surfaces as a NullPointerException when get dereferences it.
   */
  public DayReportViewModel_Factory(Provider<GetCategoriesCountUseCase> getCategoriesCountUseCaseProvider,
      Provider<GetSelectedCategoriesUseCase> getSelectedCategoriesUseCaseProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NumberUtils> numberUtilsProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ABRepository> abRepositoryProvider,
      Provider<SearchTransactionsUseCase> searchUseCaseProvider,
      Provider<CountTransactionsUseCase> countUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<OldEntryNudgeConfig> oldEntryNudgeConfigProvider,
      Provider<SearchConfigs> searchConfigsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider,
      Provider<CanAnimateSearchHintUseCase> canAnimateSearchHintProvider) {
    // The constructor does nothing beyond these assignments, so building the factory is cheap and
    // calls no provider.
    this.getCategoriesCountUseCaseProvider = getCategoriesCountUseCaseProvider;
    this.getSelectedCategoriesUseCaseProvider = getSelectedCategoriesUseCaseProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.numberUtilsProvider = numberUtilsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.abRepositoryProvider = abRepositoryProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.countUseCaseProvider = countUseCaseProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.oldEntryNudgeConfigProvider = oldEntryNudgeConfigProvider;
    this.searchConfigsProvider = searchConfigsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.isABEnabledUseCaseProvider = isABEnabledUseCaseProvider;
    this.canAnimateSearchHintProvider = canAnimateSearchHintProvider;
  }

  @Override
  public DayReportViewModel get() {
    // Resolves every provider in the order written, left to right, before newInstance runs; if one
    // throws, the providers after it are never called and no view model is built. Calling get
    // twice makes two view models and resolves every provider twice.
    return newInstance(getCategoriesCountUseCaseProvider.get(), getSelectedCategoriesUseCaseProvider.get(), transactionRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), numberUtilsProvider.get(), analyticsHelperProvider.get(), abRepositoryProvider.get(), searchUseCaseProvider.get(), countUseCaseProvider.get(), getCategoriesUseCaseProvider.get(), stringLocalizerProvider.get(), oldEntryNudgeConfigProvider.get(), searchConfigsProvider.get(), savedStateHandleProvider.get(), isABEnabledUseCaseProvider.get(), canAnimateSearchHintProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same sixteen providers in the same order and
   * returning a fresh factory on each call.
   */
  public static DayReportViewModel_Factory create(
      Provider<GetCategoriesCountUseCase> getCategoriesCountUseCaseProvider,
      Provider<GetSelectedCategoriesUseCase> getSelectedCategoriesUseCaseProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NumberUtils> numberUtilsProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ABRepository> abRepositoryProvider,
      Provider<SearchTransactionsUseCase> searchUseCaseProvider,
      Provider<CountTransactionsUseCase> countUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<OldEntryNudgeConfig> oldEntryNudgeConfigProvider,
      Provider<SearchConfigs> searchConfigsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider,
      Provider<CanAnimateSearchHintUseCase> canAnimateSearchHintProvider) {
    return new DayReportViewModel_Factory(getCategoriesCountUseCaseProvider, getSelectedCategoriesUseCaseProvider, transactionRepositoryProvider, sharedPreferencesHelperProvider, numberUtilsProvider, analyticsHelperProvider, abRepositoryProvider, searchUseCaseProvider, countUseCaseProvider, getCategoriesUseCaseProvider, stringLocalizerProvider, oldEntryNudgeConfigProvider, searchConfigsProvider, savedStateHandleProvider, isABEnabledUseCaseProvider, canAnimateSearchHintProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without providers;
   * get routes through here too, so this is the only place in this class where the view model
   * constructor is called.
   */
  public static DayReportViewModel newInstance(
      GetCategoriesCountUseCase getCategoriesCountUseCase,
      GetSelectedCategoriesUseCase getSelectedCategoriesUseCase,
      TransactionRepository transactionRepository, SharedPreferencesHelper sharedPreferencesHelper,
      NumberUtils numberUtils, AnalyticsHelper analyticsHelper, ABRepository abRepository,
      SearchTransactionsUseCase searchUseCase, CountTransactionsUseCase countUseCase,
      GetCategoriesUseCase getCategoriesUseCase, StringLocalizer stringLocalizer,
      OldEntryNudgeConfig oldEntryNudgeConfig, SearchConfigs searchConfigs,
      SavedStateHandle savedStateHandle, IsABEnabledUseCase isABEnabledUseCase,
      CanAnimateSearchHintUseCase canAnimateSearchHintUseCase) {
    // Adding or reordering a view model dependency means updating this call together with the
    // fields, constructor, create and get, keeping all five in the same positional order.
    return new DayReportViewModel(getCategoriesCountUseCase, getSelectedCategoriesUseCase, transactionRepository, sharedPreferencesHelper, numberUtils, analyticsHelper, abRepository, searchUseCase, countUseCase, getCategoriesUseCase, stringLocalizer, oldEntryNudgeConfig, searchConfigs, savedStateHandle, isABEnabledUseCase, canAnimateSearchHintUseCase);
  }
}
