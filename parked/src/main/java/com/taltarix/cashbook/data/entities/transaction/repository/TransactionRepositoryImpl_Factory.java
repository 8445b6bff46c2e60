/*
 * Builds TransactionRepositoryImpl objects from nine dependency sources that the factory holds as
 * final fields. Each get() call asks every stored a_2 for a value through its own get() and passes
 * the nine results to newInstance, which calls the TransactionRepositoryImpl constructor with them
 * in the same order. create() is a static way to build the factory from the same nine sources.
 * newInstance can also be called directly when the dependency values are already at hand. The
 * factory caches nothing, so every get() call yields a new repository object.
 */
package com.taltarix.cashbook.data.entities.transaction.repository;

import android.content.Context;

import com.taltarix.cashbook.data.entities.categories.categoryTransaction.repository.CategoryTransactionRepository;
import com.taltarix.cashbook.data.entities.imageupload.SaveImageRemote;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionDao;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionFilterDao;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionSearchDao;
import com.taltarix.cashbook.data.entities.transaction.remote.TransactionApi;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import yh.a_2;

/**
 * The a_2 in the implements clause has no type argument, and get() is overridden to declare
 * TransactionRepositoryImpl as its return type.
 */
public final class TransactionRepositoryImpl_Factory implements a_2 {
  private final a_2<TransactionDao> transactionDaoProvider;

  private final a_2<TransactionFilterDao> transactionFilterDaoProvider;

  private final a_2<TransactionApi> transactionApiProvider;

  private final a_2<CategoryTransactionRepository> categoryTransactionRepositoryProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final a_2<SyncWorkManager> syncWorkManagerProvider;

  private final a_2<SaveImageRemote> saveImageRemoteProvider;

  private final a_2<TransactionSearchDao> transactionSearchDaoProvider;

  private final a_2<Context> contextProvider;

  /**
   * Only stores the nine sources and queries none of them. A null source is not checked here and
   * would fail only when get() dereferences it.
   */
  public TransactionRepositoryImpl_Factory(
      a_2<TransactionDao> transactionDaoProvider,
      a_2<TransactionFilterDao> transactionFilterDaoProvider,
      a_2<TransactionApi> transactionApiProvider,
      a_2<CategoryTransactionRepository> categoryTransactionRepositoryProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider,
      a_2<SaveImageRemote> saveImageRemoteProvider,
      a_2<TransactionSearchDao> transactionSearchDaoProvider, a_2<Context> contextProvider) {
    this.transactionDaoProvider = transactionDaoProvider;
    this.transactionFilterDaoProvider = transactionFilterDaoProvider;
    this.transactionApiProvider = transactionApiProvider;
    this.categoryTransactionRepositoryProvider = categoryTransactionRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.syncWorkManagerProvider = syncWorkManagerProvider;
    this.saveImageRemoteProvider = saveImageRemoteProvider;
    this.transactionSearchDaoProvider = transactionSearchDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransactionRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the sources are queried once each, from
    // transactionDao to context. If one of them throws, the later sources are not queried and no
    // repository is built. The order must stay aligned with newInstance and the
    // TransactionRepositoryImpl constructor.
    return newInstance(transactionDaoProvider.get(), transactionFilterDaoProvider.get(), transactionApiProvider.get(), categoryTransactionRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), syncWorkManagerProvider.get(), saveImageRemoteProvider.get(), transactionSearchDaoProvider.get(), contextProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine sources in the same order.
   */
  public static TransactionRepositoryImpl_Factory create(
      a_2<TransactionDao> transactionDaoProvider,
      a_2<TransactionFilterDao> transactionFilterDaoProvider,
      a_2<TransactionApi> transactionApiProvider,
      a_2<CategoryTransactionRepository> categoryTransactionRepositoryProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider,
      a_2<SaveImageRemote> saveImageRemoteProvider,
      a_2<TransactionSearchDao> transactionSearchDaoProvider,
      a_2<Context> contextProvider) {
    return new TransactionRepositoryImpl_Factory(transactionDaoProvider, transactionFilterDaoProvider, transactionApiProvider, categoryTransactionRepositoryProvider, sharedPreferencesHelperProvider, syncWorkManagerProvider, saveImageRemoteProvider, transactionSearchDaoProvider, contextProvider);
  }

  /**
   * Takes already-resolved values and only forwards them to the constructor, so no source is
   * involved. It is the path for building the repository by hand with fixed dependencies.
   */
  public static TransactionRepositoryImpl newInstance(TransactionDao transactionDao,
      TransactionFilterDao transactionFilterDao, TransactionApi transactionApi,
      CategoryTransactionRepository categoryTransactionRepository,
      SharedPreferencesHelper sharedPreferencesHelper, SyncWorkManager syncWorkManager,
      SaveImageRemote saveImageRemote, TransactionSearchDao transactionSearchDao,
      Context context) {
    return new TransactionRepositoryImpl(transactionDao, transactionFilterDao, transactionApi, categoryTransactionRepository, sharedPreferencesHelper, syncWorkManager, saveImageRemote, transactionSearchDao, context);
  }
}
