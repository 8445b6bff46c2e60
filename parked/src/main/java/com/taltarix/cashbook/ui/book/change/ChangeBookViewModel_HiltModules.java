/*
 * Holds two modules for ChangeBookViewModel: one binds it as a ViewModel, and one supplies its
 * fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.book.change;

import androidx.lifecycle.ViewModel;

public final class ChangeBookViewModel_HiltModules {
  private ChangeBookViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ChangeBookViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.taltarix.cashbook.ui.book.change.ChangeBookViewModel";
    }
  }
}
