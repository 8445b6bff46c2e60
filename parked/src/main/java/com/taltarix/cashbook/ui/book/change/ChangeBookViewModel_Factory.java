/*
 * Builds ChangeBookViewModel instances from four providers: a book repository, an analytics
 * helper, a shared-preferences helper and a book-properties repository. Each get() calls every
 * provider's get() and passes the results to newInstance, so each call constructs a new view
 * model.
 */
package com.taltarix.cashbook.ui.book.change;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.bookProperties.repository.BookPropertiesRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import javax.inject.Provider;

public final class ChangeBookViewModel_Factory implements Provider<ChangeBookViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<BookPropertiesRepository> bookPropertiesRepositoryProvider;

  public ChangeBookViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BookPropertiesRepository> bookPropertiesRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.bookPropertiesRepositoryProvider = bookPropertiesRepositoryProvider;
  }

  @Override
  public ChangeBookViewModel get() {
    // The provider order here must match the ChangeBookViewModel constructor: repository,
    // analytics, preferences, then properties; swapping two same-shaped arguments would compile
    // only if their types matched, so keep it aligned.
    return newInstance(bookRepositoryProvider.get(), analyticsHelperProvider.get(), sharedPreferencesHelperProvider.get(), bookPropertiesRepositoryProvider.get());
  }

  /**
   * Works the same as the constructor: it only stores the providers, so no dependency is resolved
   * until get() is called.
   */
  public static ChangeBookViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BookPropertiesRepository> bookPropertiesRepositoryProvider) {
    return new ChangeBookViewModel_Factory(bookRepositoryProvider, analyticsHelperProvider, sharedPreferencesHelperProvider, bookPropertiesRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly, without
   * going through any provider.
   */
  public static ChangeBookViewModel newInstance(BookRepository bookRepository,
      AnalyticsHelper analyticsHelper, SharedPreferencesHelper sharedPreferencesHelper,
      BookPropertiesRepository bookPropertiesRepository) {
    return new ChangeBookViewModel(bookRepository, analyticsHelper, sharedPreferencesHelper, bookPropertiesRepository);
  }
}
