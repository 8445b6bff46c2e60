/*
 * Implements ABSyncWorker_AssistedFactory by passing each Context and WorkerParameters straight to
 * an ABSyncWorker_Factory, which supplies the repository itself. The static create wraps a new
 * instance in vh.b_2 so that it can be handed out as an a_2.
 */
package com.taltarix.cashbook.data.entities.ab.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import vh.b_2;

import yh.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABSyncWorker_AssistedFactory_Impl implements ABSyncWorker_AssistedFactory {
  private final ABSyncWorker_Factory delegateFactory;

  public ABSyncWorker_AssistedFactory_Impl(ABSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ABSyncWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static a_2<ABSyncWorker_AssistedFactory> create(
      ABSyncWorker_Factory delegateFactory) {
    return new b_2<>(new ABSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
