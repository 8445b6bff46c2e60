/*
 * Supplies BookRepositoryImpl instances for dependency injection. Five providers are stored: the
 * book DAO, the shared preferences helper, the sync work manager, the API client and the remote
 * image saver. Each get() call asks every provider for a value and hands the values to
 * newInstance, which calls the repository constructor. Nothing is cached, so each get() builds a
 * new repository.
 */
package com.taltarix.cashbook.data.book.repository;

import com.taltarix.cashbook.data.ApiClient;
import com.taltarix.cashbook.data.book.local.BookDao;
import com.taltarix.cashbook.data.imageupload.SaveImageRemote;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import javax.inject.Provider;

public final class BookRepositoryImpl_Factory implements Provider {
    public final Provider<ApiClient> apiClientProvider;

    public final Provider<BookDao> bookDaoProvider;

    public final Provider<SaveImageRemote> saveImageRemoteProvider;

    public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    public final Provider<SyncWorkManager> syncWorkManagerProvider;

    /**
     * The parameter order matches the repository constructor, not the order in which the fields
     * are declared. Keep both in step when adding a dependency.
     */
    public BookRepositoryImpl_Factory(Provider<BookDao> bookDaoProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<SyncWorkManager> syncWorkManagerProvider, Provider<ApiClient> apiClientProvider, Provider<SaveImageRemote> saveImageRemoteProvider) {
        this.bookDaoProvider = bookDaoProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.syncWorkManagerProvider = syncWorkManagerProvider;
        this.apiClientProvider = apiClientProvider;
        this.saveImageRemoteProvider = saveImageRemoteProvider;
    }

    public static BookRepositoryImpl_Factory create(Provider<BookDao> bookDaoProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<SyncWorkManager> syncWorkManagerProvider, Provider<ApiClient> apiClientProvider, Provider<SaveImageRemote> saveImageRemoteProvider) {
        return new BookRepositoryImpl_Factory(bookDaoProvider, sharedPreferencesHelperProvider, syncWorkManagerProvider, apiClientProvider, saveImageRemoteProvider);
    }

    public static BookRepositoryImpl newInstance(BookDao bookDao, SharedPreferencesHelper sharedPreferencesHelper, SyncWorkManager syncWorkManager, ApiClient apiClient, SaveImageRemote saveImageRemote) {
        return new BookRepositoryImpl(bookDao, sharedPreferencesHelper, syncWorkManager, apiClient, saveImageRemote);
    }

    @Override
    public BookRepositoryImpl get() {
        // The providers are queried in constructor order. A provider that throws stops
        // construction before any repository exists.
        return newInstance(this.bookDaoProvider.get(), this.sharedPreferencesHelperProvider.get(), this.syncWorkManagerProvider.get(), this.apiClientProvider.get(), this.saveImageRemoteProvider.get());
    }
}
