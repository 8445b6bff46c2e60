/*
 * Builds HelpVideosViewModel instances from a single analytics helper provider. get() resolves the
 * provider on each call and passes the result to newInstance, which creates a new view model every
 * time; create is the static form of the constructor.
 */
package com.taltarix.cashbook.ui.helpvideos;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class HelpVideosViewModel_Factory implements a_2 {
  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  public HelpVideosViewModel_Factory(a_2<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public HelpVideosViewModel get() {
    return newInstance(analyticsHelperProvider.get());
  }

  public static HelpVideosViewModel_Factory create(
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    return new HelpVideosViewModel_Factory(analyticsHelperProvider);
  }

  public static HelpVideosViewModel newInstance(AnalyticsHelper analyticsHelper) {
    return new HelpVideosViewModel(analyticsHelper);
  }
}
