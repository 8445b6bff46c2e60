/*
 * Groups two nested modules for ReportsSummaryViewModel. BindsModule declares an abstract binding
 * of the view model to ViewModel, and KeyModule supplies its fully qualified class name as a
 * string key.
 */
package com.taltarix.cashbook.ui.charts.reportsummary;

import androidx.lifecycle.ViewModel;

public final class ReportsSummaryViewModel_HiltModules {
  /**
   * Private constructor; this class is only a namespace for the nested modules.
   */
  private ReportsSummaryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportsSummaryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.charts.reportsummary.ReportsSummaryViewModel";
    }
  }
}
