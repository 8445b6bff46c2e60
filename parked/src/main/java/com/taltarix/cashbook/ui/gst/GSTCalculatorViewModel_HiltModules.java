/*
 * Groups two holders for the GST calculator view model: KeyModule returns its fully qualified
 * class name as a string key, and BindsModule declares an abstract binding from
 * GSTCalculatorViewModel to ViewModel.
 */
package com.taltarix.cashbook.ui.gst;

import androidx.lifecycle.ViewModel;

public final class GSTCalculatorViewModel_HiltModules {
  private GSTCalculatorViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {

      return "com.taltarix.cashbook.ui.gst.GSTCalculatorViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GSTCalculatorViewModel vm);
  }
}
