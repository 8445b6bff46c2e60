/*
 * Builds BookSyncWorker objects from a Context and WorkerParameters supplied at call time, plus a
 * BookRepository pulled from the stored a_2 on each get(). Because its get needs those two runtime
 * arguments, it is reached through BookSyncWorker_AssistedFactory_Impl, which forwards to it.
 */
package com.taltarix.cashbook.data.entities.book.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;

import yh.a_2;

public final class BookSyncWorker_Factory {
  private final a_2<BookRepository> bookRepositoryProvider;

  public BookSyncWorker_Factory(a_2<BookRepository> bookRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  public BookSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, bookRepositoryProvider.get());
  }

  public static BookSyncWorker_Factory create(a_2<BookRepository> bookRepositoryProvider) {
    return new BookSyncWorker_Factory(bookRepositoryProvider);
  }

  public static BookSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      BookRepository bookRepository) {
    return new BookSyncWorker(appContext, workerParams, bookRepository);
  }
}
