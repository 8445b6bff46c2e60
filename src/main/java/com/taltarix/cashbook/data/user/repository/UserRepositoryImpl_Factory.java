/*
 * Builds UserRepositoryImpl objects for dependency injection from seven providers held in public
 * final fields. get() calls each provider once, in constructor order, and hands the results to
 * newInstance, which calls the repository's constructor. create is a static equivalent of the
 * constructor. The factory keeps no other state, so every get() builds a new repository from
 * whatever the providers return at that moment.
 */
package com.taltarix.cashbook.data.user.repository;

import android.content.Context;

import app.tracking.AnalyticsHelper;

import com.taltarix.cashbook.data.ApiClient;
import com.taltarix.cashbook.data.CashbookDatabase;
import com.taltarix.cashbook.data.book.repository.BookRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Provider<UserRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<ApiClient> apiClientProvider;

  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Supplies the AnalyticsHelper that newInstance receives as its connectionState argument.
   */
  public final Provider<AnalyticsHelper> connectionStateProvider;

  public final Provider<CashbookDatabase> cashbookDatabaseProvider;

  public final Provider<SyncWorkManager> syncWorkManagerProvider;

  public UserRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BookRepository> bookRepositoryProvider, Provider<AnalyticsHelper> connectionStateProvider,
      Provider<CashbookDatabase> cashbookDatabaseProvider,
      Provider<SyncWorkManager> syncWorkManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.connectionStateProvider = connectionStateProvider;
    this.cashbookDatabaseProvider = cashbookDatabaseProvider;
    this.syncWorkManagerProvider = syncWorkManagerProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each provider is queried exactly once per get(), left to right, so any side effects of
    // resolving dependencies happen in this order.
    return newInstance(contextProvider.get(), apiClientProvider.get(),
        sharedPreferencesHelperProvider.get(), bookRepositoryProvider.get(),
        connectionStateProvider.get(), cashbookDatabaseProvider.get(), syncWorkManagerProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BookRepository> bookRepositoryProvider, Provider<AnalyticsHelper> connectionStateProvider,
      Provider<CashbookDatabase> cashbookDatabaseProvider,
      Provider<SyncWorkManager> syncWorkManagerProvider) {
    // Only stores the seven providers unchanged; none of them is resolved until get() runs.
    return new UserRepositoryImpl_Factory(contextProvider, apiClientProvider,
        sharedPreferencesHelperProvider, bookRepositoryProvider, connectionStateProvider,
        cashbookDatabaseProvider, syncWorkManagerProvider);
  }

  /**
   * Builds a repository directly from already resolved dependencies, without providers; get() also
   * goes through here, so both paths share one construction call.
   */
  public static UserRepositoryImpl newInstance(Context context, ApiClient apiClient,
      SharedPreferencesHelper sharedPreferencesHelper, BookRepository bookRepository,
      AnalyticsHelper connectionState, CashbookDatabase cashbookDatabase, SyncWorkManager syncWorkManager) {
    return new UserRepositoryImpl(context, apiClient, sharedPreferencesHelper, bookRepository,
        connectionState, cashbookDatabase, syncWorkManager);
  }
}
