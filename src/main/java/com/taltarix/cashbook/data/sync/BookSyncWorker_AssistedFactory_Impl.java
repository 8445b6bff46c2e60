/*
 * Adapts BookSyncWorker_Factory to the BookSyncWorker_AssistedFactory interface: create(context,
 * params) passes both runtime values straight to the factory, which supplies the BookRepository
 * itself.
 */
package com.taltarix.cashbook.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BookSyncWorker_AssistedFactory_Impl implements BookSyncWorker_AssistedFactory {
  public final BookSyncWorker_Factory factory;

  public BookSyncWorker_AssistedFactory_Impl(BookSyncWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public BookSyncWorker create(Context appContext, WorkerParameters params) {
    return factory.get(appContext, params);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get() on the returned Provider hands back
   * that same adapter.
   */
  public static Provider<BookSyncWorker_AssistedFactory> create(
      BookSyncWorker_Factory factory) {
    return InstanceFactory.create(new BookSyncWorker_AssistedFactory_Impl(factory));
  }
}
