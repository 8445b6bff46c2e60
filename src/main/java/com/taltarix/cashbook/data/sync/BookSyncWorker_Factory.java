/*
 * Builds BookSyncWorker objects by combining the app context and WorkerParameters given at
 * creation time with a BookRepository drawn from the stored provider.
 */
package com.taltarix.cashbook.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.book.repository.BookRepository;

import javax.inject.Provider;

public final class BookSyncWorker_Factory {
  public final Provider<BookRepository> repositoryProvider;

  public BookSyncWorker_Factory(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository provider is queried on each call, so no repository is held between workers by
   * this factory.
   */
  public BookSyncWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, repositoryProvider.get());
  }

  public static BookSyncWorker_Factory create(Provider<BookRepository> repositoryProvider) {
    return new BookSyncWorker_Factory(repositoryProvider);
  }

  /**
   * Takes context, params, repository in that order, the same order the BookSyncWorker constructor
   * uses.
   */
  public static BookSyncWorker newInstance(Context appContext, WorkerParameters params,
      BookRepository repository) {
    return new BookSyncWorker(appContext, params, repository);
  }
}
