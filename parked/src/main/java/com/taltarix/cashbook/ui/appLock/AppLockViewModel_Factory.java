/*
 * Builds AppLockViewModel instances for the dependency graph. The four providers are stored at
 * construction and queried in a fixed order each time get() runs. The results go to newInstance,
 * which calls the view model's constructor, and create() is the static way to obtain the factory
 * itself.
 */
package com.taltarix.cashbook.ui.appLock;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import inject.Provider;

public final class AppLockViewModel_Factory implements Provider<AppLockViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public AppLockViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AppLockViewModel get() {
    // Each call asks all four providers again and builds a new view model, so whether dependencies
    // are shared between results depends on how each provider is scoped.
    return newInstance(bookRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), userRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static AppLockViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AppLockViewModel_Factory(bookRepositoryProvider, sharedPreferencesHelperProvider, userRepositoryProvider, analyticsHelperProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model directly; the argument
   * order must match the constructor's.
   */
  public static AppLockViewModel newInstance(BookRepository bookRepository,
      SharedPreferencesHelper sharedPreferencesHelper, UserRepository userRepository,
      AnalyticsHelper analyticsHelper) {
    return new AppLockViewModel(bookRepository, sharedPreferencesHelper, userRepository, analyticsHelper);
  }
}
