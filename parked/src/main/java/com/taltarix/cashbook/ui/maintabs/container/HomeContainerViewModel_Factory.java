/*
 * Builds HomeContainerViewModel instances from eleven injected providers. The constructor, or
 * create(), stores one Provider per view model constructor argument. get() pulls one value from
 * each provider, in the view model's constructor order, and passes them to newInstance, which
 * calls that constructor directly. newInstance can also be called with ready objects when no
 * providers are at hand.
 */
package com.taltarix.cashbook.ui.maintabs.container;

import androidx.lifecycle.SavedStateHandle;

import com.taltarix.cashbook.data.entities.ab.repository.ABRepository;
import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.GSTConfig;
import com.taltarix.cashbook.data.sharedpref.PassbookConfig;
import com.taltarix.cashbook.data.sharedpref.SettingsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;
import com.taltarix.cashbook.ui.search.CountTransactionsUseCase;

import analytics.AnalyticsHelper;
import inject.Provider;

public final class HomeContainerViewModel_Factory implements Provider<HomeContainerViewModel> {
  /**
   * Each field holds a provider rather than the object, and none is read until get(), so building
   * the factory creates no dependency.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GSTConfig> gstConfigProvider;

  private final Provider<PassbookConfig> passbookConfigProvider;

  private final Provider<SettingsConfig> settingsConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ABRepository> abRepositoryProvider;

  private final Provider<SyncWorkManager> syncWorkManagerProvider;

  /**
   * SavedStateHandle comes from a provider like the rest, so each view model built through get()
   * takes whatever handle that provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CountTransactionsUseCase> countUseCaseProvider;

  public HomeContainerViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<GSTConfig> gstConfigProvider,
      Provider<PassbookConfig> passbookConfigProvider,
      Provider<SettingsConfig> settingsConfigProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ABRepository> abRepositoryProvider,
      Provider<SyncWorkManager> syncWorkManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CountTransactionsUseCase> countUseCaseProvider) {
    // No argument is checked for null; a null provider only shows up as a NullPointerException
    // when get() calls it.
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.gstConfigProvider = gstConfigProvider;
    this.passbookConfigProvider = passbookConfigProvider;
    this.settingsConfigProvider = settingsConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.abRepositoryProvider = abRepositoryProvider;
    this.syncWorkManagerProvider = syncWorkManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.countUseCaseProvider = countUseCaseProvider;
  }

  @Override
  public HomeContainerViewModel get() {
    // Each call asks every provider once, left to right, and builds a new HomeContainerViewModel.
    // Whether two calls share a repository or config object depends on what the providers return.
    // If a provider throws, no view model is built, but the providers already called have still
    // run.
    return newInstance(bookRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), analyticsHelperProvider.get(), gstConfigProvider.get(), passbookConfigProvider.get(), settingsConfigProvider.get(), userRepositoryProvider.get(), abRepositoryProvider.get(), syncWorkManagerProvider.get(), savedStateHandleProvider.get(), countUseCaseProvider.get());
  }

  /**
   * Static form of the constructor; it takes the same eleven providers in the same order and
   * returns a new factory on each call.
   */
  public static HomeContainerViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<GSTConfig> gstConfigProvider,
      Provider<PassbookConfig> passbookConfigProvider,
      Provider<SettingsConfig> settingsConfigProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ABRepository> abRepositoryProvider,
      Provider<SyncWorkManager> syncWorkManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CountTransactionsUseCase> countUseCaseProvider) {
    return new HomeContainerViewModel_Factory(bookRepositoryProvider, sharedPreferencesHelperProvider, analyticsHelperProvider, gstConfigProvider, passbookConfigProvider, settingsConfigProvider, userRepositoryProvider, abRepositoryProvider, syncWorkManagerProvider, savedStateHandleProvider, countUseCaseProvider);
  }

  public static HomeContainerViewModel newInstance(BookRepository bookRepository,
      SharedPreferencesHelper sharedPreferencesHelper, AnalyticsHelper analyticsHelper,
      GSTConfig gstConfig, PassbookConfig passbookConfig, SettingsConfig settingsConfig,
      UserRepository userRepository, ABRepository abRepository, SyncWorkManager syncWorkManager,
      SavedStateHandle savedStateHandle, CountTransactionsUseCase countUseCase) {
    // Calls the view model's constructor with the objects as given, without going through any
    // provider.
    return new HomeContainerViewModel(bookRepository, sharedPreferencesHelper, analyticsHelper, gstConfig, passbookConfig, settingsConfig, userRepository, abRepository, syncWorkManager, savedStateHandle, countUseCase);
  }
}
