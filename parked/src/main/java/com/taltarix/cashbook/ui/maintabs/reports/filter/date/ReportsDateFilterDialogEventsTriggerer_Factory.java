/*
 * Creates ReportsDateFilterDialogEventsTriggerer objects from one AnalyticsHelper provider, which
 * is stored at construction and queried on every get. newInstance passes that value straight to
 * the constructor, so each get returns a new triggerer.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.date;

import analytics.AnalyticsHelper;

import yh.a_2;

/**
 * Since it implements a_2 of ReportsDateFilterDialogEventsTriggerer, an instance fits the
 * eventTriggererProvider parameter of ReportDateFilterViewModel_Factory.
 */
public final class ReportsDateFilterDialogEventsTriggerer_Factory implements a_2<ReportsDateFilterDialogEventsTriggerer>  {
  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  public ReportsDateFilterDialogEventsTriggerer_Factory(
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ReportsDateFilterDialogEventsTriggerer get() {
    // The AnalyticsHelper is fetched afresh at each call rather than held here.
    return newInstance(analyticsHelperProvider.get());
  }

  public static ReportsDateFilterDialogEventsTriggerer_Factory create(
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    return new ReportsDateFilterDialogEventsTriggerer_Factory(analyticsHelperProvider);
  }

  public static ReportsDateFilterDialogEventsTriggerer newInstance(
      AnalyticsHelper analyticsHelper) {
    return new ReportsDateFilterDialogEventsTriggerer(analyticsHelper);
  }
}
