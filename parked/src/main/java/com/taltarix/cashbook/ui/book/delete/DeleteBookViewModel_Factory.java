/*
 * Builds DeleteBookViewModel instances from six providers, one for each constructor dependency:
 * the book repository, analytics helper, book properties repository, string localizer, shared
 * preferences helper and saved state handle. The constructor and create() only store the
 * providers, so nothing is resolved until get() runs. Each get() call reads all six providers and
 * hands their values to newInstance, which calls the view model constructor.
 */
package com.taltarix.cashbook.ui.book.delete;

import androidx.lifecycle.SavedStateHandle;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.bookProperties.repository.BookPropertiesRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import inject.Provider;

public final class DeleteBookViewModel_Factory implements Provider {
  /**
   * Dependencies are kept as providers, so each get() resolves them at that moment rather than
   * once when the factory is built.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<BookPropertiesRepository> bookPropertiesRepositoryProvider;

  private final Provider<StringLocalizer> stringLocalizerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DeleteBookViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BookPropertiesRepository> bookPropertiesRepositoryProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.bookPropertiesRepositoryProvider = bookPropertiesRepositoryProvider;
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DeleteBookViewModel get() {
    // Values are passed in the same order as newInstance's parameters; because all six types
    // differ, a misordered argument fails to compile.
    return newInstance(bookRepositoryProvider.get(), analyticsHelperProvider.get(), bookPropertiesRepositoryProvider.get(), stringLocalizerProvider.get(), sharedPreferencesHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key provide factory, which hands out one
   * shared instance.
   */
  public static DeleteBookViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BookPropertiesRepository> bookPropertiesRepositoryProvider,
      Provider<StringLocalizer> stringLocalizerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DeleteBookViewModel_Factory(bookRepositoryProvider, analyticsHelperProvider, bookPropertiesRepositoryProvider, stringLocalizerProvider, sharedPreferencesHelperProvider, savedStateHandleProvider);
  }

  /**
   * Adding a view model dependency means a new field, matching parameters here, in the constructor
   * and in create(), and a new argument in get().
   */
  public static DeleteBookViewModel newInstance(BookRepository bookRepository,
      AnalyticsHelper analyticsHelper, BookPropertiesRepository bookPropertiesRepository,
      StringLocalizer stringLocalizer, SharedPreferencesHelper sharedPreferencesHelper,
      SavedStateHandle savedStateHandle) {
    return new DeleteBookViewModel(bookRepository, analyticsHelper, bookPropertiesRepository, stringLocalizer, sharedPreferencesHelper, savedStateHandle);
  }
}
