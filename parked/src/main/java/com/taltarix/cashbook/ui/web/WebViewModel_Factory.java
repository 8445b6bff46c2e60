/*
 * Builds WebViewModel from providers of analytics, network and user-repository dependencies. The
 * constructor and create() only store the three providers. Each get() resolves all three and
 * passes them to newInstance(), which constructs a new WebViewModel per call.
 */
package com.taltarix.cashbook.ui.web;

import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.ui.utils.NetworkUtils;

import analytics.AnalyticsHelper;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Provider<WebViewModel> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public WebViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public WebViewModel get() {
    // Values are passed in the WebViewModel constructor's order: analytics, network, user
    // repository. A provider that throws stops the build.
    return newInstance(analyticsHelperProvider.get(), networkUtilsProvider.get(), userRepositoryProvider.get());
  }

  public static WebViewModel_Factory create(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WebViewModel_Factory(analyticsHelperProvider, networkUtilsProvider, userRepositoryProvider);
  }

  public static WebViewModel newInstance(AnalyticsHelper analyticsHelper,
      NetworkUtils networkUtils, UserRepository userRepository) {
    return new WebViewModel(analyticsHelper, networkUtils, userRepository);
  }
}
