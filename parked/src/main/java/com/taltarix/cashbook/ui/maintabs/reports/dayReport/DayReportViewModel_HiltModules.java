/*
 * Groups two binding modules for DayReportViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule returns its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.maintabs.reports.dayReport;

import androidx.lifecycle.ViewModel;

public final class DayReportViewModel_HiltModules {
  private DayReportViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DayReportViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.maintabs.reports.dayReport.DayReportViewModel";
    }
  }
}
