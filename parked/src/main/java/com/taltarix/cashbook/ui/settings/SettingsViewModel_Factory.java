/*
 * Builds a SettingsViewModel from eleven dependencies, each supplied through its own di.Provider.
 * The constructor or create() only stores the providers. Nothing is fetched until get() is called.
 * get() pulls one value from every provider and passes them to newInstance(), the one place that
 * calls the SettingsViewModel constructor. Code that already holds the dependencies can skip the
 * providers and call newInstance() directly.
 */
package com.taltarix.cashbook.ui.settings;

import android.content.Context;

import sharing.WhatsAppUtils;

import com.taltarix.cashbook.data.entities.ab.repository.ABRepository;
import com.taltarix.cashbook.data.entities.book.repository.BookRepository;
import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.GSTConfig;
import com.taltarix.cashbook.data.sharedpref.PassbookConfig;
import com.taltarix.cashbook.data.sharedpref.SettingsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import locale.LocaleConfig;

import di.Provider;

public final class SettingsViewModel_Factory implements Provider<SettingsViewModel> {
  /**
   * There is one provider per SettingsViewModel constructor argument. All fields are final and set
   * only in the constructor, so a factory keeps the same providers for its whole life.
   */
  private final Provider<WhatsAppUtils> whatsAppUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GSTConfig> gstConfigProvider;

  private final Provider<SettingsConfig> settingsConfigProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<PassbookConfig> passbookConfigProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<ABRepository> abRepositoryProvider;

  private final Provider<LocaleConfig> localeConfigProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling any of them, so building a factory has no side effects. A
   * null provider is accepted here and only fails with a NullPointerException once get() reaches
   * it.
   */
  public SettingsViewModel_Factory(Provider<WhatsAppUtils> whatsAppUtilsProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<GSTConfig> gstConfigProvider,
      Provider<SettingsConfig> settingsConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PassbookConfig> passbookConfigProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<ABRepository> abRepositoryProvider, Provider<LocaleConfig> localeConfigProvider,
      Provider<Context> contextProvider) {
    this.whatsAppUtilsProvider = whatsAppUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gstConfigProvider = gstConfigProvider;
    this.settingsConfigProvider = settingsConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.passbookConfigProvider = passbookConfigProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.abRepositoryProvider = abRepositoryProvider;
    this.localeConfigProvider = localeConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates these arguments left to right, so whatsAppUtilsProvider is asked first and
    // contextProvider last. If one provider throws, the later ones are never called and no view
    // model is built. Every call to get() asks all providers again, so whether two view models
    // share a dependency depends on what the providers return, not on this class.
    return newInstance(whatsAppUtilsProvider.get(), userRepositoryProvider.get(), gstConfigProvider.get(), settingsConfigProvider.get(), analyticsHelperProvider.get(), passbookConfigProvider.get(), sharedPreferencesHelperProvider.get(), bookRepositoryProvider.get(), abRepositoryProvider.get(), localeConfigProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call and keeps no
   * cache.
   */
  public static SettingsViewModel_Factory create(
      Provider<WhatsAppUtils> whatsAppUtilsProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<GSTConfig> gstConfigProvider,
      Provider<SettingsConfig> settingsConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PassbookConfig> passbookConfigProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<ABRepository> abRepositoryProvider, Provider<LocaleConfig> localeConfigProvider,
      Provider<Context> contextProvider) {
    return new SettingsViewModel_Factory(whatsAppUtilsProvider, userRepositoryProvider, gstConfigProvider, settingsConfigProvider, analyticsHelperProvider, passbookConfigProvider, sharedPreferencesHelperProvider, bookRepositoryProvider, abRepositoryProvider, localeConfigProvider, contextProvider);
  }

  /**
   * Passes the arguments to the SettingsViewModel constructor in the same order. The eleven
   * parameter types are all different, so swapping two would fail to compile rather than mix
   * values up at run time. Inside this method the name ABRepository means the parameter, not the
   * type.
   */
  public static SettingsViewModel newInstance(WhatsAppUtils whatsAppUtils,
      UserRepository userRepository, GSTConfig gstConfig, SettingsConfig settingsConfig,
      AnalyticsHelper analyticsHelper, PassbookConfig passbookConfig,
      SharedPreferencesHelper sharedPreferencesHelper, BookRepository bookRepository,
      ABRepository ABRepository, LocaleConfig localeConfig, Context context) {
    return new SettingsViewModel(whatsAppUtils, userRepository, gstConfig, settingsConfig, analyticsHelper, passbookConfig, sharedPreferencesHelper, bookRepository, ABRepository, localeConfig, context);
  }
}
