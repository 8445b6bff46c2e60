/*
 * Builds EnterCashbookPinViewModel instances from seven dependencies, each held behind its own a_2
 * provider in a final field. get() asks every provider for its value and hands the results to
 * newInstance, which calls the view model constructor. create is a static form of the constructor.
 * Providers are read only when get() runs, not when the factory is built, so each get() call
 * returns a new view model built from whatever the providers supply at that moment.
 */
package com.taltarix.cashbook.ui.enterCashbookPin;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.SettingsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.ui.authentication.services.firebase.FirebaseAuthService;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class EnterCashbookPinViewModel_Factory implements a_2 {
  /**
   * The provider fields follow the order of the view model constructor's parameters, and get()
   * reads them in that same order. Adding or removing a dependency therefore means changing the
   * fields, the constructor, create, get and newInstance together.
   */
  private final a_2<BookRepository> bookRepositoryProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<FirebaseAuthService> firebaseAuthServiceProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<StringLocalizer> stringLocalizerProvider;

  private final a_2<SettingsConfig> settingsConfigProvider;

  public EnterCashbookPinViewModel_Factory(a_2<BookRepository> bookRepositoryProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<FirebaseAuthService> firebaseAuthServiceProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<StringLocalizer> stringLocalizerProvider,
      a_2<SettingsConfig> settingsConfigProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.firebaseAuthServiceProvider = firebaseAuthServiceProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.settingsConfigProvider = settingsConfigProvider;
  }

  /**
   * Calls get() on all seven providers left to right and passes the results unchanged to
   * newInstance. If a provider throws, construction stops before any view model exists.
   */
  @Override
  public EnterCashbookPinViewModel get() {
    return newInstance(bookRepositoryProvider.get(), userRepositoryProvider.get(), firebaseAuthServiceProvider.get(), sharedPreferencesHelperProvider.get(), analyticsHelperProvider.get(), stringLocalizerProvider.get(), settingsConfigProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new factory on every
   * call; nothing is cached.
   */
  public static EnterCashbookPinViewModel_Factory create(
      a_2<BookRepository> bookRepositoryProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<FirebaseAuthService> firebaseAuthServiceProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<StringLocalizer> stringLocalizerProvider,
      a_2<SettingsConfig> settingsConfigProvider) {
    return new EnterCashbookPinViewModel_Factory(bookRepositoryProvider, userRepositoryProvider, firebaseAuthServiceProvider, sharedPreferencesHelperProvider, analyticsHelperProvider, stringLocalizerProvider, settingsConfigProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller that holds the objects can build the
   * view model without any providers.
   */
  public static EnterCashbookPinViewModel newInstance(BookRepository bookRepository,
      UserRepository userRepository, FirebaseAuthService firebaseAuthService,
      SharedPreferencesHelper sharedPreferencesHelper, AnalyticsHelper analyticsHelper,
      StringLocalizer stringLocalizer, SettingsConfig settingsConfig) {
    return new EnterCashbookPinViewModel(bookRepository, userRepository, firebaseAuthService, sharedPreferencesHelper, analyticsHelper, stringLocalizer, settingsConfig);
  }
}
