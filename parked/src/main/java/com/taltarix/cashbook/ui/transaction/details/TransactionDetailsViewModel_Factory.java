/*
 * Builds TransactionDetailsViewModel from seven dependency providers. The constructor and create()
 * only store the providers and fetch nothing. Each get() asks every provider for its value at that
 * moment and passes the seven values to newInstance(), which calls the ViewModel constructor.
 * Because get() always goes through newInstance(), both paths share one constructor call, and each
 * get() returns a new ViewModel.
 */
package com.taltarix.cashbook.ui.transaction.details;

import androidx.lifecycle.SavedStateHandle;

import com.taltarix.cashbook.data.entities.ab.repository.ABRepository;
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;
import com.taltarix.cashbook.data.sharedpref.SettingsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.utils.NumberUtils;

import analytics.AnalyticsHelper;

import javax.inject.Provider;

public final class TransactionDetailsViewModel_Factory implements Provider<TransactionDetailsViewModel> {
  /**
   * Fields keep providers rather than resolved objects, so each dependency is looked up only when
   * a ViewModel is built, not when the factory is built.
   */
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SettingsConfig> settingsConfigProvider;

  private final Provider<ABRepository> abRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the seven providers as given, with no null checks; a null provider only fails later,
   * when get() calls it.
   */
  public TransactionDetailsViewModel_Factory(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<NumberUtils> numberUtilsProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SettingsConfig> settingsConfigProvider,
      Provider<ABRepository> abRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.numberUtilsProvider = numberUtilsProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.settingsConfigProvider = settingsConfigProvider;
    this.abRepositoryProvider = abRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TransactionDetailsViewModel get() {
    // Arguments are passed in the ViewModel constructor's parameter order. If any provider throws,
    // no ViewModel is created and the exception reaches the caller.
    return newInstance(transactionRepositoryProvider.get(), numberUtilsProvider.get(), sharedPreferencesHelperProvider.get(), analyticsHelperProvider.get(), settingsConfigProvider.get(), abRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Does the same as the constructor; it lets callers get a factory without using new.
   */
  public static TransactionDetailsViewModel_Factory create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<NumberUtils> numberUtilsProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SettingsConfig> settingsConfigProvider,
      Provider<ABRepository> abRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TransactionDetailsViewModel_Factory(transactionRepositoryProvider, numberUtilsProvider, sharedPreferencesHelperProvider, analyticsHelperProvider, settingsConfigProvider, abRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds all seven instances build the ViewModel directly, without
   * providers.
   */
  public static TransactionDetailsViewModel newInstance(TransactionRepository transactionRepository,
      NumberUtils numberUtils, SharedPreferencesHelper sharedPreferencesHelper,
      AnalyticsHelper analyticsHelper, SettingsConfig settingsConfig, ABRepository abRepository,
      SavedStateHandle savedStateHandle) {
    return new TransactionDetailsViewModel(transactionRepository, numberUtils, sharedPreferencesHelper, analyticsHelper, settingsConfig, abRepository, savedStateHandle);
  }
}
