/*
 * Builds SearchDateFilterDialogEventsTriggerer objects from one AnalyticsHelper reference. get()
 * reads that reference on every call and passes the result to newInstance(), so each get() yields
 * a new triggerer. The constructor and create() only store the reference.
 */
package com.taltarix.cashbook.ui.search;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class SearchDateFilterDialogEventsTriggerer_Factory implements a_2<SearchDateFilterDialogEventsTriggerer> {
  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  public SearchDateFilterDialogEventsTriggerer_Factory(
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SearchDateFilterDialogEventsTriggerer get() {
    return newInstance(analyticsHelperProvider.get());
  }

  public static SearchDateFilterDialogEventsTriggerer_Factory create(
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    return new SearchDateFilterDialogEventsTriggerer_Factory(analyticsHelperProvider);
  }

  /**
   * Builds the triggerer directly from an AnalyticsHelper that is already resolved.
   */
  public static SearchDateFilterDialogEventsTriggerer newInstance(
      AnalyticsHelper analyticsHelper) {
    return new SearchDateFilterDialogEventsTriggerer(analyticsHelper);
  }
}
