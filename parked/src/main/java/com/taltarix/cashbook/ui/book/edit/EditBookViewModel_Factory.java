/*
 * Builds EditBookViewModel instances from two providers, one for the book repository and one for
 * the shared preferences helper. get() reads both providers on each call and passes their values,
 * repository first, to newInstance, which calls the view model constructor; create() is a static
 * alternative to the constructor.
 */
package com.taltarix.cashbook.ui.book.edit;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import inject.Provider;

public final class EditBookViewModel_Factory implements Provider {
  /**
   * Held as providers so values are resolved on each get() call, not when the factory is built.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public EditBookViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public EditBookViewModel get() {
    return newInstance(bookRepositoryProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static EditBookViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new EditBookViewModel_Factory(bookRepositoryProvider, sharedPreferencesHelperProvider);
  }

  /**
   * Callable directly with ready dependencies when no providers are involved.
   */
  public static EditBookViewModel newInstance(BookRepository bookRepository,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new EditBookViewModel(bookRepository, sharedPreferencesHelper);
  }
}
