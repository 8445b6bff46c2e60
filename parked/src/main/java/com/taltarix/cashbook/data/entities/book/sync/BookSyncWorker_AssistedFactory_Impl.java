/*
 * Adapts BookSyncWorker_Factory to the BookSyncWorker_AssistedFactory interface: create(Context,
 * WorkerParameters) forwards both arguments to the delegate's get, which adds the BookRepository.
 * The static create wraps a new adapter in a b_2 and returns it typed as an a_2.
 */
package com.taltarix.cashbook.data.entities.book.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import vh.b_2;

import yh.a_2;

public final class BookSyncWorker_AssistedFactory_Impl implements BookSyncWorker_AssistedFactory {
  private final BookSyncWorker_Factory delegateFactory;

  public BookSyncWorker_AssistedFactory_Impl(BookSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookSyncWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static a_2<BookSyncWorker_AssistedFactory> create(
      BookSyncWorker_Factory delegateFactory) {
    return new b_2<>(new BookSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
