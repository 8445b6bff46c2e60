/*
 * Builds SearchQueryTimeExceedsThresholdTriggerer objects from one AnalyticsHelper reference.
 * get() reads that reference on every call and passes the result to newInstance(), so each get()
 * yields a new triggerer. The constructor and create() only store the reference.
 */
package com.taltarix.cashbook.ui.search;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class SearchQueryTimeExceedsThresholdTriggerer_Factory implements a_2<SearchQueryTimeExceedsThresholdTriggerer> {
  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  public SearchQueryTimeExceedsThresholdTriggerer_Factory(
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SearchQueryTimeExceedsThresholdTriggerer get() {
    return newInstance(analyticsHelperProvider.get());
  }

  public static SearchQueryTimeExceedsThresholdTriggerer_Factory create(
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    return new SearchQueryTimeExceedsThresholdTriggerer_Factory(analyticsHelperProvider);
  }

  /**
   * Builds the triggerer directly from an AnalyticsHelper that is already resolved; get()
   * delegates here.
   */
  public static SearchQueryTimeExceedsThresholdTriggerer newInstance(
      AnalyticsHelper analyticsHelper) {
    return new SearchQueryTimeExceedsThresholdTriggerer(analyticsHelper);
  }
}
