/*
 * Creates LockNavigationEventsDispatcher objects, each from one BookRepository fetched from the
 * held a_2 when get runs. create wraps an a_2 in a new factory, and newInstance calls the
 * constructor directly for callers that already hold a repository.
 */
package com.taltarix.cashbook.ui.main;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;

import yh.a_2;

public final class LockNavigationEventsDispatcher_Factory implements a_2<LockNavigationEventsDispatcher> {
  private final a_2<BookRepository> bookRepositoryProvider;

  public LockNavigationEventsDispatcher_Factory(a_2<BookRepository> bookRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public LockNavigationEventsDispatcher get() {
    return newInstance(bookRepositoryProvider.get());
  }

  public static LockNavigationEventsDispatcher_Factory create(
      a_2<BookRepository> bookRepositoryProvider) {
    return new LockNavigationEventsDispatcher_Factory(bookRepositoryProvider);
  }

  public static LockNavigationEventsDispatcher newInstance(BookRepository bookRepository) {
    return new LockNavigationEventsDispatcher(bookRepository);
  }
}
