/*
 * Builds SearchDateFilterViewModel objects from a StringLocalizer, a ReportsConfig and a
 * SearchDateFilterDialogEventsTriggerer, each held as an a_2 reference. get() reads all three
 * references on every call, in that order, and passes the results to newInstance(), which calls
 * the view model's constructor. The constructor and create() only store the references.
 */
package com.taltarix.cashbook.ui.search;

import localization.StringLocalizer;

import com.taltarix.cashbook.data.sharedpref.ReportsConfig;

import yh.a_2;

public final class SearchDateFilterViewModel_Factory implements a_2<SearchDateFilterViewModel> {
  private final a_2<StringLocalizer> stringLocalizerProvider;

  private final a_2<ReportsConfig> reportsConfigProvider;

  /**
   * Objects of this type come from SearchDateFilterDialogEventsTriggerer_Factory in this package,
   * and each one that factory builds does its own analytics lookup.
   */
  private final a_2<SearchDateFilterDialogEventsTriggerer> eventTriggererProvider;

  public SearchDateFilterViewModel_Factory(a_2<StringLocalizer> stringLocalizerProvider,
      a_2<ReportsConfig> reportsConfigProvider,
      a_2<SearchDateFilterDialogEventsTriggerer> eventTriggererProvider) {
    this.stringLocalizerProvider = stringLocalizerProvider;
    this.reportsConfigProvider = reportsConfigProvider;
    this.eventTriggererProvider = eventTriggererProvider;
  }

  @Override
  public SearchDateFilterViewModel get() {
    // Arguments go in constructor order: localizer, reports config, then triggerer. All three
    // types differ, so a swap would not compile.
    return newInstance(stringLocalizerProvider.get(), reportsConfigProvider.get(), eventTriggererProvider.get());
  }

  public static SearchDateFilterViewModel_Factory create(
      a_2<StringLocalizer> stringLocalizerProvider,
      a_2<ReportsConfig> reportsConfigProvider,
      a_2<SearchDateFilterDialogEventsTriggerer> eventTriggererProvider) {
    return new SearchDateFilterViewModel_Factory(stringLocalizerProvider, reportsConfigProvider, eventTriggererProvider);
  }

  /**
   * Builds the view model directly from resolved objects; get() delegates here.
   */
  public static SearchDateFilterViewModel newInstance(StringLocalizer stringLocalizer,
      ReportsConfig reportsConfig, SearchDateFilterDialogEventsTriggerer eventTriggerer) {
    return new SearchDateFilterViewModel(stringLocalizer, reportsConfig, eventTriggerer);
  }
}
