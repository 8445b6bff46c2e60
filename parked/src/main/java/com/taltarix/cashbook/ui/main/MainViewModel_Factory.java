/*
 * Builds MainViewModel from thirteen dependencies, each held in its own a_2 field. The constructor
 * and create only store those fields. get then fetches one value from every field and passes them
 * to newInstance, which forwards them unchanged and in the same order to the MainViewModel
 * constructor. Nothing is cached, so each get yields a new view model.
 */
package com.taltarix.cashbook.ui.main;

import analytics.AnalyticsHelper;

import com.taltarix.cashbook.data.entities.alarm.repository.AlarmRepository;
import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.bookProperties.repository.BookPropertiesRepository;
import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository;
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;
import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;
import com.taltarix.cashbook.ui.utils.NetworkUtils;

import p2.n_2;

import usecase.IsABEnabledUseCase;

import yh.a_2;

public final class MainViewModel_Factory implements a_2<MainViewModel> {
  /**
   * First of thirteen a_2 fields. Their declaration order matches the argument order in the
   * constructor, get, create and newInstance, so a new dependency must go in the same position in
   * all five places.
   */
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<BookRepository> bookRepositoryProvider;

  private final a_2<CategoryRepository> categoryRepositoryProvider;

  private final a_2<SyncWorkManager> syncWorkManagerProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final a_2<TransactionRepository> transactionRepositoryProvider;

  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<NetworkUtils> networkUtilsProvider;

  private final a_2<AlarmRepository> alarmRepositoryProvider;

  private final a_2<BookPropertiesRepository> bookPropertiesRepositoryProvider;

  private final a_2<LockNavigationEventsDispatcher> lockNavigationEventsDispatcherProvider;

  /**
   * Typed n_2 but named workManager; its value is the twelfth argument passed on to MainViewModel.
   */
  private final a_2<n_2> workManagerProvider;

  /**
   * Last of the thirteen; its value is the final constructor argument.
   */
  private final a_2<IsABEnabledUseCase> isABEnabledUseCaseProvider;

  /**
   * Only stores the a_2 objects; no value is fetched until get is called.
   */
  public MainViewModel_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<BookRepository> bookRepositoryProvider,
      a_2<CategoryRepository> categoryRepositoryProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<TransactionRepository> transactionRepositoryProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<NetworkUtils> networkUtilsProvider,
      a_2<AlarmRepository> alarmRepositoryProvider,
      a_2<BookPropertiesRepository> bookPropertiesRepositoryProvider,
      a_2<LockNavigationEventsDispatcher> lockNavigationEventsDispatcherProvider,
      a_2<n_2> workManagerProvider,
      a_2<IsABEnabledUseCase> isABEnabledUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.syncWorkManagerProvider = syncWorkManagerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    this.bookPropertiesRepositoryProvider = bookPropertiesRepositoryProvider;
    this.lockNavigationEventsDispatcherProvider = lockNavigationEventsDispatcherProvider;
    this.workManagerProvider = workManagerProvider;
    this.isABEnabledUseCaseProvider = isABEnabledUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls get on every field in declaration order on each call. If any one of them throws, the
    // exception propagates and no view model is built.
    return newInstance(userRepositoryProvider.get(), bookRepositoryProvider.get(), categoryRepositoryProvider.get(), syncWorkManagerProvider.get(), sharedPreferencesHelperProvider.get(), transactionRepositoryProvider.get(), analyticsHelperProvider.get(), networkUtilsProvider.get(), alarmRepositoryProvider.get(), bookPropertiesRepositoryProvider.get(), lockNavigationEventsDispatcherProvider.get(), workManagerProvider.get(), isABEnabledUseCaseProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it returns a new factory each
   * time rather than a shared one.
   */
  public static MainViewModel_Factory create(a_2<UserRepository> userRepositoryProvider,
      a_2<BookRepository> bookRepositoryProvider,
      a_2<CategoryRepository> categoryRepositoryProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<TransactionRepository> transactionRepositoryProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<NetworkUtils> networkUtilsProvider,
      a_2<AlarmRepository> alarmRepositoryProvider,
      a_2<BookPropertiesRepository> bookPropertiesRepositoryProvider,
      a_2<LockNavigationEventsDispatcher> lockNavigationEventsDispatcherProvider,
      a_2<n_2> workManagerProvider,
      a_2<IsABEnabledUseCase> isABEnabledUseCaseProvider) {
    return new MainViewModel_Factory(userRepositoryProvider, bookRepositoryProvider, categoryRepositoryProvider, syncWorkManagerProvider, sharedPreferencesHelperProvider, transactionRepositoryProvider, analyticsHelperProvider, networkUtilsProvider, alarmRepositoryProvider, bookPropertiesRepositoryProvider, lockNavigationEventsDispatcherProvider, workManagerProvider, isABEnabledUseCaseProvider);
  }

  /**
   * Takes ready values instead of a_2 objects, so a caller can build a MainViewModel without this
   * factory's fields.
   */
  public static MainViewModel newInstance(UserRepository userRepository,
      BookRepository bookRepository, CategoryRepository categoryRepository,
      SyncWorkManager syncWorkManager, SharedPreferencesHelper sharedPreferencesHelper,
      TransactionRepository transactionRepository, AnalyticsHelper analyticsHelper,
      NetworkUtils networkUtils, AlarmRepository alarmRepository,
      BookPropertiesRepository bookPropertiesRepository,
      LockNavigationEventsDispatcher lockNavigationEventsDispatcher, n_2 workManager,
      IsABEnabledUseCase isABEnabledUseCase) {
    return new MainViewModel(userRepository, bookRepository, categoryRepository, syncWorkManager, sharedPreferencesHelper, transactionRepository, analyticsHelper, networkUtils, alarmRepository, bookPropertiesRepository, lockNavigationEventsDispatcher, workManager, isABEnabledUseCase);
  }
}
