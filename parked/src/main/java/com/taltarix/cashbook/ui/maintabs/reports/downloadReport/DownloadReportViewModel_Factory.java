/*
 * Builds DownloadReportViewModel instances from five dependency providers. The constructor, or
 * create, stores the providers untouched. get resolves each one anew and passes the values to
 * newInstance, which calls the view model constructor in the same order. No instance is cached, so
 * every get yields a new view model.
 */
package com.taltarix.cashbook.ui.maintabs.reports.downloadReport;

import androidx.lifecycle.SavedStateHandle;

import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.data.sharedpref.ReportsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import di.Provider;

public final class DownloadReportViewModel_Factory implements Provider<DownloadReportViewModel> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ReportsConfig> reportsConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Accepts providers without checking them; a null one surfaces only when get calls it.
   */
  public DownloadReportViewModel_Factory(Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ReportsConfig> reportsConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.reportsConfigProvider = reportsConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DownloadReportViewModel get() {
    // Providers are resolved left to right; one that throws stops the rest, and no view model is
    // made.
    return newInstance(sharedPreferencesHelperProvider.get(), analyticsHelperProvider.get(), reportsConfigProvider.get(), savedStateHandleProvider.get(), userRepositoryProvider.get());
  }

  public static DownloadReportViewModel_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ReportsConfig> reportsConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DownloadReportViewModel_Factory(sharedPreferencesHelperProvider, analyticsHelperProvider, reportsConfigProvider, savedStateHandleProvider, userRepositoryProvider);
  }

  /**
   * Usable directly by callers that already hold resolved dependencies; get also ends up here.
   */
  public static DownloadReportViewModel newInstance(
      SharedPreferencesHelper sharedPreferencesHelper, AnalyticsHelper analyticsHelper,
      ReportsConfig reportsConfig, SavedStateHandle savedStateHandle,
      UserRepository userRepository) {
    // Argument order here must track the view model constructor; adding a dependency means
    // updating the field, constructor, create, get and this call together.
    return new DownloadReportViewModel(sharedPreferencesHelper, analyticsHelper, reportsConfig, savedStateHandle, userRepository);
  }
}
