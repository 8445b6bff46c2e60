/*
 * Holds two nested holders for ReportsAdvancedFilterViewModel. BindsModule's binds takes the view
 * model typed as ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced;

import androidx.lifecycle.ViewModel;

public final class ReportsAdvancedFilterViewModel_HiltModules {
  private ReportsAdvancedFilterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportsAdvancedFilterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.ReportsAdvancedFilterViewModel";
    }
  }
}
