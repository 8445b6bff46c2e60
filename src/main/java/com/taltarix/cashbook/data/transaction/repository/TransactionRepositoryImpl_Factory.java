/*
 * Builds TransactionRepositoryImpl objects from six providers: TransactionDao, ApiClient,
 * SharedPreferencesHelper, SyncWorkManager, SaveImageRemote and Context. get() pulls one value
 * from each provider and passes them to newInstance, which calls the constructor with the same
 * arguments. The constructor, create and newInstance all list the dependencies in that same
 * sequence, so adding or reordering one means changing each of them and the get() call together.
 */
package com.taltarix.cashbook.data.transaction.repository;

import android.content.Context;

import com.taltarix.cashbook.data.ApiClient;
import com.taltarix.cashbook.data.imageupload.SaveImageRemote;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;
import com.taltarix.cashbook.data.transaction.local.TransactionDao;

import javax.inject.Provider;

public final class TransactionRepositoryImpl_Factory implements Provider {
  public final Provider<TransactionDao> daoProvider;

  public final Provider<ApiClient> apiClientProvider;

  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public final Provider<SyncWorkManager> syncWorkManagerProvider;

  public final Provider<SaveImageRemote> saveImageRemoteProvider;

  /**
   * The Context is resolved like the other dependencies, once per get() call.
   */
  public final Provider<Context> contextProvider;

  public TransactionRepositoryImpl_Factory(Provider<TransactionDao> daoProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SyncWorkManager> syncWorkManagerProvider,
      Provider<SaveImageRemote> saveImageRemoteProvider, Provider<Context> contextProvider) {
    this.daoProvider = daoProvider;
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.syncWorkManagerProvider = syncWorkManagerProvider;
    this.saveImageRemoteProvider = saveImageRemoteProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransactionRepositoryImpl get() {
    // Java evaluates arguments left to right, so the DAO is fetched first and the Context last. If
    // one provider throws, the providers after it are not asked and no repository is built.
    return newInstance(daoProvider.get(), apiClientProvider.get(), sharedPreferencesHelperProvider.get(), syncWorkManagerProvider.get(), saveImageRemoteProvider.get(), contextProvider.get());
  }

  public static TransactionRepositoryImpl_Factory create(Provider<TransactionDao> daoProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SyncWorkManager> syncWorkManagerProvider,
      Provider<SaveImageRemote> saveImageRemoteProvider, Provider<Context> contextProvider) {
    return new TransactionRepositoryImpl_Factory(daoProvider, apiClientProvider, sharedPreferencesHelperProvider, syncWorkManagerProvider, saveImageRemoteProvider, contextProvider);
  }

  /**
   * Each call builds a separate repository; whether the dependencies are shared depends only on
   * what the caller passes in.
   */
  public static TransactionRepositoryImpl newInstance(TransactionDao dao, ApiClient apiClient,
      SharedPreferencesHelper sharedPreferencesHelper, SyncWorkManager syncWorkManager,
      SaveImageRemote saveImageRemote, Context context) {
    return new TransactionRepositoryImpl(dao, apiClient, sharedPreferencesHelper, syncWorkManager, saveImageRemote, context);
  }
}
