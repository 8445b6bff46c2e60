/*
 * Builds CreateBookViewModel instances from four providers: a book repository, a
 * shared-preferences helper, a book-properties repository and an analytics helper. Each get()
 * resolves all four and constructs a new view model through newInstance.
 */
package com.taltarix.cashbook.ui.book.create;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.bookProperties.repository.BookPropertiesRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import javax.inject.Provider;

public final class CreateBookViewModel_Factory implements Provider<CreateBookViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<BookPropertiesRepository> bookPropertiesRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public CreateBookViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BookPropertiesRepository> bookPropertiesRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.bookPropertiesRepositoryProvider = bookPropertiesRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CreateBookViewModel get() {
    // This argument order (repository, preferences, properties, analytics) differs from the
    // ChangeBookViewModel factory and must match CreateBookViewModel's constructor.
    return newInstance(bookRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), bookPropertiesRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static CreateBookViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BookPropertiesRepository> bookPropertiesRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CreateBookViewModel_Factory(bookRepositoryProvider, sharedPreferencesHelperProvider, bookPropertiesRepositoryProvider, analyticsHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies.
   */
  public static CreateBookViewModel newInstance(BookRepository bookRepository,
      SharedPreferencesHelper sharedPreferencesHelper,
      BookPropertiesRepository bookPropertiesRepository, AnalyticsHelper analyticsHelper) {
    return new CreateBookViewModel(bookRepository, sharedPreferencesHelper, bookPropertiesRepository, analyticsHelper);
  }
}
