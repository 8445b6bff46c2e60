/*
 * Builds TransactionSyncWorker objects by combining two per-call values, the Context and
 * WorkerParameters passed to get, with a TransactionRepository drawn from the stored source on
 * every call. It does not implement a_2, because its get needs those two extra arguments.
 * newInstance takes all three values directly and calls the worker constructor.
 */
package com.taltarix.cashbook.data.entities.transaction.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;

import yh.a_2;

public final class TransactionSyncWorker_Factory {
  private final a_2<TransactionRepository> transactionRepositoryProvider;

  public TransactionSyncWorker_Factory(
      a_2<TransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public TransactionSyncWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, transactionRepositoryProvider.get());
  }

  public static TransactionSyncWorker_Factory create(
      a_2<TransactionRepository> transactionRepositoryProvider) {
    return new TransactionSyncWorker_Factory(transactionRepositoryProvider);
  }

  public static TransactionSyncWorker newInstance(Context context, WorkerParameters params,
      TransactionRepository transactionRepository) {
    return new TransactionSyncWorker(context, params, transactionRepository);
  }
}
