/*
 * Builds HomeTabViewModel instances from sixteen injected providers. The constructor, or create(),
 * stores one Provider per view model constructor argument. get() pulls one value from each
 * provider, in constructor order, and hands them to newInstance, which calls the HomeTabViewModel
 * constructor directly. newInstance also serves callers that already hold the objects. Nothing is
 * resolved until get() runs, so constructing the factory touches no repository or config.
 */
package com.taltarix.cashbook.ui.maintabs.home;

import androidx.lifecycle.SavedStateHandle;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.entities.ab.repository.ABRepository;
import com.taltarix.cashbook.data.entities.alarm.repository.AlarmRepository;
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;
import com.taltarix.cashbook.data.sharedpref.DailyAlarmConfig;
import com.taltarix.cashbook.data.sharedpref.OldEntryNudgeConfig;
import com.taltarix.cashbook.data.sharedpref.SearchConfigs;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.search.CountTransactionsUseCase;
import com.taltarix.cashbook.ui.search.SearchTransactionsUseCase;
import com.taltarix.cashbook.ui.utils.NumberUtils;

import analytics.AnalyticsHelper;
import searchhint.CanAnimateSearchHintUseCase;
import abtest.IsABEnabledUseCase;
import categories.GetCategoriesUseCase;
import inject.Provider;

public final class HomeTabViewModel_Factory implements Provider<HomeTabViewModel> {
  /**
   * Each field holds a provider rather than the object, so the value is fetched again on every
   * get() call; whether that yields a new object depends on the provider.
   */
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<DailyAlarmConfig> dailyAlarmConfigProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ABRepository> abRepositoryProvider;

  private final Provider<AlarmRepository> alarmRepoProvider;

  private final Provider<SearchTransactionsUseCase> searchUseCaseProvider;

  private final Provider<CountTransactionsUseCase> countUseCaseProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<StringLocalizer> stringLocalizerProvider;

  private final Provider<OldEntryNudgeConfig> oldEntryNudgeConfigProvider;

  private final Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider;

  private final Provider<SearchConfigs> searchConfigsProvider;

  /**
   * The field is named canAnimateSearchHintProvider, while newInstance names the value
   * canAnimateSearchHintUseCase; both refer to the same CanAnimateSearchHintUseCase argument.
   */
  private final Provider<CanAnimateSearchHintUseCase> canAnimateSearchHintProvider;

  /**
   * SavedStateHandle is the last constructor argument here but the tenth in
   * HomeContainerViewModel_Factory; each factory follows its own view model's constructor order.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public HomeTabViewModel_Factory(Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<DailyAlarmConfig> dailyAlarmConfigProvider, Provider<NumberUtils> numberUtilsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ABRepository> abRepositoryProvider,
      Provider<AlarmRepository> alarmRepoProvider,
      Provider<SearchTransactionsUseCase> searchUseCaseProvider,
      Provider<CountTransactionsUseCase> countUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<OldEntryNudgeConfig> oldEntryNudgeConfigProvider,
      Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider,
      Provider<SearchConfigs> searchConfigsProvider,
      Provider<CanAnimateSearchHintUseCase> canAnimateSearchHintProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // No provider is checked for null; a null one surfaces only as a NullPointerException when
    // get() calls it.
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.dailyAlarmConfigProvider = dailyAlarmConfigProvider;
    this.numberUtilsProvider = numberUtilsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.abRepositoryProvider = abRepositoryProvider;
    this.alarmRepoProvider = alarmRepoProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.countUseCaseProvider = countUseCaseProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.oldEntryNudgeConfigProvider = oldEntryNudgeConfigProvider;
    this.isABEnabledUseCaseProvider = isABEnabledUseCaseProvider;
    this.searchConfigsProvider = searchConfigsProvider;
    this.canAnimateSearchHintProvider = canAnimateSearchHintProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HomeTabViewModel get() {
    // Every call asks all sixteen providers once, left to right in constructor order, and returns
    // a new HomeTabViewModel. If a provider throws, no view model is built, but the providers
    // already called have still run.
    return newInstance(transactionRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), dailyAlarmConfigProvider.get(), numberUtilsProvider.get(), analyticsHelperProvider.get(), abRepositoryProvider.get(), alarmRepoProvider.get(), searchUseCaseProvider.get(), countUseCaseProvider.get(), getCategoriesUseCaseProvider.get(), stringLocalizerProvider.get(), oldEntryNudgeConfigProvider.get(), isABEnabledUseCaseProvider.get(), searchConfigsProvider.get(), canAnimateSearchHintProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static form of the constructor; it takes the same sixteen providers in the same order and
   * returns a new factory on each call.
   */
  public static HomeTabViewModel_Factory create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<DailyAlarmConfig> dailyAlarmConfigProvider, Provider<NumberUtils> numberUtilsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ABRepository> abRepositoryProvider,
      Provider<AlarmRepository> alarmRepoProvider,
      Provider<SearchTransactionsUseCase> searchUseCaseProvider,
      Provider<CountTransactionsUseCase> countUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<OldEntryNudgeConfig> oldEntryNudgeConfigProvider,
      Provider<IsABEnabledUseCase> isABEnabledUseCaseProvider,
      Provider<SearchConfigs> searchConfigsProvider,
      Provider<CanAnimateSearchHintUseCase> canAnimateSearchHintProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new HomeTabViewModel_Factory(transactionRepositoryProvider, sharedPreferencesHelperProvider, dailyAlarmConfigProvider, numberUtilsProvider, analyticsHelperProvider, abRepositoryProvider, alarmRepoProvider, searchUseCaseProvider, countUseCaseProvider, getCategoriesUseCaseProvider, stringLocalizerProvider, oldEntryNudgeConfigProvider, isABEnabledUseCaseProvider, searchConfigsProvider, canAnimateSearchHintProvider, savedStateHandleProvider);
  }

  public static HomeTabViewModel newInstance(TransactionRepository transactionRepository,
      SharedPreferencesHelper sharedPreferencesHelper, DailyAlarmConfig dailyAlarmConfig,
      NumberUtils numberUtils, AnalyticsHelper analyticsHelper, ABRepository abRepository,
      AlarmRepository alarmRepo, SearchTransactionsUseCase searchUseCase,
      CountTransactionsUseCase countUseCase, GetCategoriesUseCase getCategoriesUseCase,
      StringLocalizer stringLocalizer, OldEntryNudgeConfig oldEntryNudgeConfig,
      IsABEnabledUseCase isABEnabledUseCase, SearchConfigs searchConfigs,
      CanAnimateSearchHintUseCase canAnimateSearchHintUseCase, SavedStateHandle savedStateHandle) {
    // Passes the objects straight to the HomeTabViewModel constructor in parameter order. Any
    // change to that constructor's parameter list must be matched here, in get(), in create() and
    // in the fields.
    return new HomeTabViewModel(transactionRepository, sharedPreferencesHelper, dailyAlarmConfig, numberUtils, analyticsHelper, abRepository, alarmRepo, searchUseCase, countUseCase, getCategoriesUseCase, stringLocalizer, oldEntryNudgeConfig, isABEnabledUseCase, searchConfigs, canAnimateSearchHintUseCase, savedStateHandle);
  }
}
