/*
 * Adapts ABSyncWorker_Factory to the ABSyncWorker_AssistedFactory interface: create(context,
 * params) forwards both runtime values to the factory, which adds the repository from its own
 * provider.
 */
package com.taltarix.cashbook.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ABSyncWorker_AssistedFactory_Impl implements ABSyncWorker_AssistedFactory {
  public final ABSyncWorker_Factory factory;

  public ABSyncWorker_AssistedFactory_Impl(ABSyncWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ABSyncWorker create(Context appContext, WorkerParameters params) {
    return factory.get(appContext, params);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get() on the returned Provider yields that
   * same adapter.
   */
  public static Provider<ABSyncWorker_AssistedFactory> create(
      ABSyncWorker_Factory factory) {
    return InstanceFactory.create(new ABSyncWorker_AssistedFactory_Impl(factory));
  }
}
