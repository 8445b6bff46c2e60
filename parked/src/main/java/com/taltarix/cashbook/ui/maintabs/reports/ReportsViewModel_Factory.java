/*
 * Builds ReportsViewModel instances from fourteen dependency providers, one of which supplies a
 * SavedStateHandle. The constructor or create stores the providers untouched. Each get() calls all
 * fourteen providers in constructor-parameter order and passes the resulting objects to
 * newInstance, which calls the ReportsViewModel constructor. newInstance can also be called
 * directly with ready objects, skipping the providers.
 */
package com.taltarix.cashbook.ui.maintabs.reports;

import androidx.lifecycle.SavedStateHandle;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;
import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.ReportsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.utils.NumberUtils;

import analytics.AnalyticsHelper;

import experiments.IsABEnabledUseCase;

import categories.GetCategoriesCountUseCase;
import categories.GetSelectedCategoriesUseCase;

import reporting.GenerateReportUseCase;
import reporting.GetAllDailySummaryUseCase;

import inject.Provider;

/**
 * Keeps providers rather than resolved objects, so nothing is created until get(). Whether a
 * dependency is shared between view models or new for each one depends on its provider, not on
 * this class.
 */
public final class ReportsViewModel_Factory implements Provider<ReportsViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<ReportsConfig> reportsConfigProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GetAllDailySummaryUseCase> getAllDailySummaryUseCaseProvider;

  private final Provider<GenerateReportUseCase> generateReportUseCaseProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<StringLocalizer> stringLocalizerProvider;

  private final Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetSelectedCategoriesUseCase> getSelectedCategoriesUseCaseProvider;

  private final Provider<GetCategoriesCountUseCase> getCategoriesCountUseCaseProvider;

  /**
   * Fetched like the others on every get(); which SavedStateHandle it yields is decided by the
   * provider, and this factory adds no per-screen logic of its own.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Assigns the fourteen providers in the order given and makes no null checks, so a null provider
   * fails with NullPointerException only when get() calls it.
   */
  public ReportsViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<ReportsConfig> reportsConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GetAllDailySummaryUseCase> getAllDailySummaryUseCaseProvider,
      Provider<GenerateReportUseCase> generateReportUseCaseProvider,
      Provider<NumberUtils> numberUtilsProvider, Provider<StringLocalizer> stringLocalizerProvider,
      Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetSelectedCategoriesUseCase> getSelectedCategoriesUseCaseProvider,
      Provider<GetCategoriesCountUseCase> getCategoriesCountUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each field is final, so a factory's providers cannot be swapped after construction; build a
    // new factory to change any of them.
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.reportsConfigProvider = reportsConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.getAllDailySummaryUseCaseProvider = getAllDailySummaryUseCaseProvider;
    this.generateReportUseCaseProvider = generateReportUseCaseProvider;
    this.numberUtilsProvider = numberUtilsProvider;
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.isABEnabledUseCaseProvider = isABEnabledUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getSelectedCategoriesUseCaseProvider = getSelectedCategoriesUseCaseProvider;
    this.getCategoriesCountUseCaseProvider = getCategoriesCountUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReportsViewModel get() {
    // Each call makes a new ReportsViewModel: fourteen provider calls, left to right, then one
    // constructor call. If, for example, the tenth provider (isABEnabledUseCaseProvider) throws,
    // the first nine have already run, the exception propagates, and no view model is returned.
    return newInstance(bookRepositoryProvider.get(), transactionRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), reportsConfigProvider.get(), analyticsHelperProvider.get(), getAllDailySummaryUseCaseProvider.get(), generateReportUseCaseProvider.get(), numberUtilsProvider.get(), stringLocalizerProvider.get(), isABEnabledUseCaseProvider.get(), userRepositoryProvider.get(), getSelectedCategoriesUseCaseProvider.get(), getCategoriesCountUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order; it always allocates a
   * new factory.
   */
  public static ReportsViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<ReportsConfig> reportsConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GetAllDailySummaryUseCase> getAllDailySummaryUseCaseProvider,
      Provider<GenerateReportUseCase> generateReportUseCaseProvider,
      Provider<NumberUtils> numberUtilsProvider, Provider<StringLocalizer> stringLocalizerProvider,
      Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetSelectedCategoriesUseCase> getSelectedCategoriesUseCaseProvider,
      Provider<GetCategoriesCountUseCase> getCategoriesCountUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReportsViewModel_Factory(bookRepositoryProvider, transactionRepositoryProvider, sharedPreferencesHelperProvider, reportsConfigProvider, analyticsHelperProvider, getAllDailySummaryUseCaseProvider, generateReportUseCaseProvider, numberUtilsProvider, stringLocalizerProvider, isABEnabledUseCaseProvider, userRepositoryProvider, getSelectedCategoriesUseCaseProvider, getCategoriesCountUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Parameter order must match the ReportsViewModel constructor. All fourteen types are distinct,
   * so moving an argument breaks compilation instead of passing, say, the book repository where
   * the transaction repository is expected.
   */
  public static ReportsViewModel newInstance(BookRepository bookRepository,
      TransactionRepository transactionRepository, SharedPreferencesHelper sharedPreferencesHelper,
      ReportsConfig reportsConfig, AnalyticsHelper analyticsHelper,
      GetAllDailySummaryUseCase getAllDailySummaryUseCase,
      GenerateReportUseCase generateReportUseCase, NumberUtils numberUtils,
      StringLocalizer stringLocalizer, IsABEnabledUseCase isABEnabledUseCase,
      UserRepository userRepository, GetSelectedCategoriesUseCase getSelectedCategoriesUseCase,
      GetCategoriesCountUseCase getCategoriesCountUseCase, SavedStateHandle savedStateHandle) {
    // Direct constructor call with no provider involved: every argument, including a null, is
    // passed exactly as given, and ReportsViewModel decides how to handle it.
    return new ReportsViewModel(bookRepository, transactionRepository, sharedPreferencesHelper, reportsConfig, analyticsHelper, getAllDailySummaryUseCase, generateReportUseCase, numberUtils, stringLocalizer, isABEnabledUseCase, userRepository, getSelectedCategoriesUseCase, getCategoriesCountUseCase, savedStateHandle);
  }
}
