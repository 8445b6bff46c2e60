/*
 * Builds AutoStartPermissionRequestViewModel instances from one held analytics source. Each get()
 * call asks analyticsHelperProvider for an AnalyticsHelper and passes it to newInstance, so every
 * call constructs a new view model. create() only wraps the source in a factory. newInstance can
 * be called directly when an AnalyticsHelper is already in hand.
 */
package com.taltarix.cashbook.ui.alarm.autostart;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class AutoStartPermissionRequestViewModel_Factory implements a_2<AutoStartPermissionRequestViewModel> {
  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  public AutoStartPermissionRequestViewModel_Factory(
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AutoStartPermissionRequestViewModel get() {
    return newInstance(analyticsHelperProvider.get());
  }

  public static AutoStartPermissionRequestViewModel_Factory create(
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    return new AutoStartPermissionRequestViewModel_Factory(analyticsHelperProvider);
  }

  public static AutoStartPermissionRequestViewModel newInstance(AnalyticsHelper analyticsHelper) {
    return new AutoStartPermissionRequestViewModel(analyticsHelper);
  }
}
