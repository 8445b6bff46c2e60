/*
 * Creates ReportsSummaryViewModel objects from seven dependency providers. The constructor and
 * create only store the providers; nothing is resolved until get(). get() asks each provider in
 * turn and passes the results to newInstance, which calls the view model constructor with the same
 * seven arguments in the same order. Callers that already hold the dependencies can call
 * newInstance directly and skip the providers.
 */
package com.taltarix.cashbook.ui.charts.reportsummary;

import androidx.lifecycle.SavedStateHandle;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.utils.NumberUtils;

import analytics.AnalyticsHelper;

import usecase.IsABEnabledUseCase;

import inject.Provider;

public final class ReportsSummaryViewModel_Factory implements Provider {
  private final Provider<StringLocalizer> stringLocalizerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  /**
   * Like the other providers, this one is asked again on every get(). Each view model receives
   * whatever handle the provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider;

  public ReportsSummaryViewModel_Factory(Provider<StringLocalizer> stringLocalizerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<NumberUtils> numberUtilsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider) {
    // Providers are stored as given; a null provider shows up only later, as a
    // NullPointerException inside get().
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.numberUtilsProvider = numberUtilsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.isABEnabledUseCaseProvider = isABEnabledUseCaseProvider;
  }

  @Override
  public ReportsSummaryViewModel get() {
    // Providers are called left to right in constructor order. If one throws, the remaining
    // providers are not called and no view model is built.
    return newInstance(stringLocalizerProvider.get(), sharedPreferencesHelperProvider.get(), transactionRepositoryProvider.get(), numberUtilsProvider.get(), savedStateHandleProvider.get(), analyticsHelperProvider.get(), isABEnabledUseCaseProvider.get());
  }

  public static ReportsSummaryViewModel_Factory create(
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<NumberUtils> numberUtilsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider) {
    // Equivalent to calling the constructor; it gives callers a static method for building the
    // factory.
    return new ReportsSummaryViewModel_Factory(stringLocalizerProvider, sharedPreferencesHelperProvider, transactionRepositoryProvider, numberUtilsProvider, savedStateHandleProvider, analyticsHelperProvider, isABEnabledUseCaseProvider);
  }

  public static ReportsSummaryViewModel newInstance(StringLocalizer stringLocalizer,
      SharedPreferencesHelper sharedPreferencesHelper,
      TransactionRepository transactionRepository, NumberUtils numberUtils,
      SavedStateHandle savedStateHandle, AnalyticsHelper analyticsHelper,
      IsABEnabledUseCase isABEnabledUseCase) {
    // Dependencies reach the view model exactly as received. This factory adds no null checks or
    // defaults.
    return new ReportsSummaryViewModel(stringLocalizer, sharedPreferencesHelper, transactionRepository, numberUtils, savedStateHandle, analyticsHelper, isABEnabledUseCase);
  }
}
