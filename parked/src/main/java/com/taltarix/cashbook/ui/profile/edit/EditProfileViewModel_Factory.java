/*
 * Builds EditProfileViewModel objects from five dependencies, each held as an a_2 reference. The
 * constructor and create() only store those references. get() reads each reference in a fixed
 * order and passes the results to newInstance(), which calls the view model's constructor. Every
 * get() call reads all five references again, so whether the dependencies are shared between view
 * models depends only on what those references return. Callers that already hold the five objects
 * can call newInstance() directly and skip the references.
 */
package com.taltarix.cashbook.ui.profile.edit;

import androidx.lifecycle.SavedStateHandle;

import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class EditProfileViewModel_Factory implements a_2<EditProfileViewModel> {
  /**
   * Each reference field is read only inside get(), never in the constructor, so nothing is
   * resolved until a view model is actually requested.
   */
  private final a_2<BookRepository> bookRepositoryProvider;

  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<SavedStateHandle> savedStateHandleProvider;

  public EditProfileViewModel_Factory(a_2<BookRepository> bookRepositoryProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<SavedStateHandle> savedStateHandleProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Arguments follow the constructor's order: book repository, analytics, shared preferences,
    // user repository, then saved state. All five types differ, so a swap would not compile.
    return newInstance(bookRepositoryProvider.get(), analyticsHelperProvider.get(), sharedPreferencesHelperProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static route to a factory; each call returns a new factory object rather than a cached one.
   */
  public static EditProfileViewModel_Factory create(a_2<BookRepository> bookRepositoryProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<SavedStateHandle> savedStateHandleProvider) {
    return new EditProfileViewModel_Factory(bookRepositoryProvider, analyticsHelperProvider, sharedPreferencesHelperProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model straight from resolved objects with no reference lookups. get()
   * delegates here, so changing the view model's constructor means changing only this call and the
   * parameter list.
   */
  public static EditProfileViewModel newInstance(BookRepository bookRepository,
      AnalyticsHelper analyticsHelper, SharedPreferencesHelper sharedPreferencesHelper,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    return new EditProfileViewModel(bookRepository, analyticsHelper, sharedPreferencesHelper, userRepository, savedStateHandle);
  }
}
