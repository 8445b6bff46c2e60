/*
 * Adapts TransactionSyncWorker_Factory to the TransactionSyncWorker_AssistedFactory interface.
 * create(context, parameters) forwards both arguments to the delegate's get, which supplies the
 * repository itself. The static create wraps a new adapter in a b_2 and returns it typed as an a_2
 * of the interface.
 */
package com.taltarix.cashbook.data.entities.transaction.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import vh.b_2;

import yh.a_2;

public final class TransactionSyncWorker_AssistedFactory_Impl implements TransactionSyncWorker_AssistedFactory {
  private final TransactionSyncWorker_Factory delegateFactory;

  public TransactionSyncWorker_AssistedFactory_Impl(TransactionSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransactionSyncWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static a_2<TransactionSyncWorker_AssistedFactory> create(
      TransactionSyncWorker_Factory delegateFactory) {
    return new b_2<>(new TransactionSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
