/*
 * Adapts TransactionSyncWorker_Factory to the TransactionSyncWorker_AssistedFactory interface:
 * create(context, params) forwards the two runtime values to the factory, and the factory adds the
 * TransactionRepository from its provider.
 */
package com.taltarix.cashbook.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransactionSyncWorker_AssistedFactory_Impl implements TransactionSyncWorker_AssistedFactory {
  public final TransactionSyncWorker_Factory factory;

  public TransactionSyncWorker_AssistedFactory_Impl(TransactionSyncWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public TransactionSyncWorker create(Context appContext,
      WorkerParameters params) {
    return factory.get(appContext, params);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get() on the returned Provider gives back
   * that same adapter rather than a new one.
   */
  public static Provider<TransactionSyncWorker_AssistedFactory> create(
      TransactionSyncWorker_Factory factory) {
    return InstanceFactory.create(new TransactionSyncWorker_AssistedFactory_Impl(factory));
  }
}
