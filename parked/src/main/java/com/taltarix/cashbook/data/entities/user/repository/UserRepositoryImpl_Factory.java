/*
 * Builds UserRepositoryImpl objects from ten dependency sources held as final fields. get()
 * queries each source once and forwards the values to newInstance, which calls the
 * UserRepositoryImpl constructor. The order is context, userApi, languageOrderApi,
 * sharedPreferencesHelper, localeConfig, bookRepository, analyticsHelper, cashbookDatabase,
 * syncWorkManager, then languageOrderCache. The factory caches nothing, so every get() yields a
 * new repository.
 */
package com.taltarix.cashbook.data.entities.user.repository;

import android.content.Context;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.languageorder.local.LanguageOrderCache;
import com.taltarix.cashbook.data.entities.languageorder.remote.LanguageOrderApi;
import com.taltarix.cashbook.data.entities.user.remote.UserApi;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import analytics.AnalyticsHelper;

import locale.LocaleConfig;

import yh.a_2;

public final class UserRepositoryImpl_Factory implements a_2 {
  private final a_2<Context> contextProvider;

  private final a_2<UserApi> userApiProvider;

  private final a_2<LanguageOrderApi> languageOrderApiProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final a_2<LocaleConfig> localeConfigProvider;

  private final a_2<BookRepository> bookRepositoryProvider;

  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<CashbookDatabase> cashbookDatabaseProvider;

  private final a_2<SyncWorkManager> syncWorkManagerProvider;

  private final a_2<LanguageOrderCache> languageOrderCacheProvider;

  /**
   * Only stores the sources, and none is queried until get() runs. A null source therefore goes
   * unnoticed until that first call.
   */
  public UserRepositoryImpl_Factory(a_2<Context> contextProvider,
      a_2<UserApi> userApiProvider, a_2<LanguageOrderApi> languageOrderApiProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<LocaleConfig> localeConfigProvider, a_2<BookRepository> bookRepositoryProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<CashbookDatabase> cashbookDatabaseProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider,
      a_2<LanguageOrderCache> languageOrderCacheProvider) {
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
    this.languageOrderApiProvider = languageOrderApiProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.localeConfigProvider = localeConfigProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.cashbookDatabaseProvider = cashbookDatabaseProvider;
    this.syncWorkManagerProvider = syncWorkManagerProvider;
    this.languageOrderCacheProvider = languageOrderCacheProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Arguments are evaluated left to right, so if any source throws, the sources after it are not
    // queried and no repository is created. When a dependency is added or removed, this list,
    // newInstance and the constructor call must change together.
    return newInstance(contextProvider.get(), userApiProvider.get(), languageOrderApiProvider.get(), sharedPreferencesHelperProvider.get(), localeConfigProvider.get(), bookRepositoryProvider.get(), analyticsHelperProvider.get(), cashbookDatabaseProvider.get(), syncWorkManagerProvider.get(), languageOrderCacheProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten sources in the same order.
   */
  public static UserRepositoryImpl_Factory create(a_2<Context> contextProvider,
      a_2<UserApi> userApiProvider, a_2<LanguageOrderApi> languageOrderApiProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<LocaleConfig> localeConfigProvider, a_2<BookRepository> bookRepositoryProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<CashbookDatabase> cashbookDatabaseProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider,
      a_2<LanguageOrderCache> languageOrderCacheProvider) {
    return new UserRepositoryImpl_Factory(contextProvider, userApiProvider, languageOrderApiProvider, sharedPreferencesHelperProvider, localeConfigProvider, bookRepositoryProvider, analyticsHelperProvider, cashbookDatabaseProvider, syncWorkManagerProvider, languageOrderCacheProvider);
  }

  /**
   * Skips the sources and forwards ready-made values to the constructor, for building the
   * repository directly with dependencies created by hand.
   */
  public static UserRepositoryImpl newInstance(Context context, UserApi userApi,
      LanguageOrderApi languageOrderApi, SharedPreferencesHelper sharedPreferencesHelper,
      LocaleConfig localeConfig, BookRepository bookRepository, AnalyticsHelper analyticsHelper,
      CashbookDatabase cashbookDatabase, SyncWorkManager syncWorkManager,
      LanguageOrderCache languageOrderCache) {
    return new UserRepositoryImpl(context, userApi, languageOrderApi, sharedPreferencesHelper, localeConfig, bookRepository, analyticsHelper, cashbookDatabase, syncWorkManager, languageOrderCache);
  }
}
