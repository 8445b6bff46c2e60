/*
 * Pairs two Hilt modules for ReportsViewModel: BindsModule binds it as a ViewModel, and KeyModule
 * returns its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.maintabs.reports;

import androidx.lifecycle.ViewModel;

public final class ReportsViewModel_HiltModules {
  private ReportsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel";
    }
  }
}
