/*
 * Declares two nested modules for TodaySummaryViewModel. BindsModule holds an abstract binding of
 * it as a ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.charts.todaysummary;

import androidx.lifecycle.ViewModel;

public final class TodaySummaryViewModel_HiltModules {
  /**
   * Cannot be instantiated; it only groups the nested modules.
   */
  private TodaySummaryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TodaySummaryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.charts.todaysummary.TodaySummaryViewModel";
    }
  }
}
