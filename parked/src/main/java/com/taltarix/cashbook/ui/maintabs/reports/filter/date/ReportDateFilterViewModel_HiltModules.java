/*
 * Holds two nested holders for ReportDateFilterViewModel. BindsModule's binds takes the view model
 * typed as ViewModel, and KeyModule returns its fully qualified class name as a key.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.date;

import androidx.lifecycle.ViewModel;

public final class ReportDateFilterViewModel_HiltModules {
  private ReportDateFilterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportDateFilterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.maintabs.reports.filter.date.ReportDateFilterViewModel";
    }
  }
}
