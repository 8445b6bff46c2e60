/*
 * Groups two nested holders for QuickAddViewModel. BindsModule declares the view model as a
 * ViewModel. KeyModule returns its fully qualified class name as the string key.
 */
package com.taltarix.cashbook.ui.quickadd;

import androidx.lifecycle.ViewModel;

public final class QuickAddViewModel_HiltModules {
  private QuickAddViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(QuickAddViewModel vm);
  }

  public final static class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The literal must track the view model's package and class name if either changes.
      return "com.taltarix.cashbook.ui.quickadd.QuickAddViewModel";
    }
  }
}
