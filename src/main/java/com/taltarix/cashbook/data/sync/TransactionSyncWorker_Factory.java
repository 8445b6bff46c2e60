/*
 * Builds TransactionSyncWorker objects by joining the app context and WorkerParameters, known only
 * when a worker is created, with a TransactionRepository drawn from the stored provider.
 */
package com.taltarix.cashbook.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.transaction.repository.TransactionRepository;

import javax.inject.Provider;

public final class TransactionSyncWorker_Factory {
  public final Provider<TransactionRepository> repositoryProvider;

  public TransactionSyncWorker_Factory(Provider<TransactionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository provider is asked on each call, so whether workers share a repository depends
   * only on that provider.
   */
  public TransactionSyncWorker get(Context appContext,
      WorkerParameters params) {
    return newInstance(appContext, params, repositoryProvider.get());
  }

  public static TransactionSyncWorker_Factory create(
      Provider<TransactionRepository> repositoryProvider) {
    return new TransactionSyncWorker_Factory(repositoryProvider);
  }

  /**
   * Takes context, params, repository in that order, the same order the TransactionSyncWorker
   * constructor uses; callers that already hold a repository can skip the provider.
   */
  public static TransactionSyncWorker newInstance(Context appContext, WorkerParameters params,
      TransactionRepository repository) {
    return new TransactionSyncWorker(appContext, params, repository);
  }
}
