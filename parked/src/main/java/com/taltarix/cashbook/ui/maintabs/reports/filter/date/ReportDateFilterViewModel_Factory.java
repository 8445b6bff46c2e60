/*
 * Builds ReportDateFilterViewModel instances from three stored providers, for the localizer,
 * reports config and dialog event triggerer. Each get pulls one value from each provider and
 * passes them to newInstance, which calls the view model constructor. The result is a new view
 * model per call.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.date;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.sharedpref.ReportsConfig;

import yh.a_2;

public final class ReportDateFilterViewModel_Factory implements a_2<ReportDateFilterViewModel>  {
  private final a_2<StringLocalizer> stringLocalizerProvider;

  private final a_2<ReportsConfig> reportsConfigProvider;

  private final a_2<ReportsDateFilterDialogEventsTriggerer> eventTriggererProvider;

  public ReportDateFilterViewModel_Factory(a_2<StringLocalizer> stringLocalizerProvider,
      a_2<ReportsConfig> reportsConfigProvider,
      a_2<ReportsDateFilterDialogEventsTriggerer> eventTriggererProvider) {
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.reportsConfigProvider = reportsConfigProvider;
    this.eventTriggererProvider = eventTriggererProvider;
  }

  @Override
  public ReportDateFilterViewModel get() {
    // Providers are queried in constructor-parameter order at every get; nothing is cached between
    // calls.
    return newInstance(stringLocalizerProvider.get(), reportsConfigProvider.get(), eventTriggererProvider.get());
  }

  public static ReportDateFilterViewModel_Factory create(
      a_2<StringLocalizer> stringLocalizerProvider,
      a_2<ReportsConfig> reportsConfigProvider,
      a_2<ReportsDateFilterDialogEventsTriggerer> eventTriggererProvider) {
    return new ReportDateFilterViewModel_Factory(stringLocalizerProvider, reportsConfigProvider, eventTriggererProvider);
  }

  public static ReportDateFilterViewModel newInstance(StringLocalizer stringLocalizer,
      ReportsConfig reportsConfig, ReportsDateFilterDialogEventsTriggerer eventTriggerer) {
    return new ReportDateFilterViewModel(stringLocalizer, reportsConfig, eventTriggerer);
  }
}
