/*
 * Holds two nested modules for HomeTabViewModel: BindsModule declares it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as a string.
 */
package com.taltarix.cashbook.ui.maintabs.home;

import androidx.lifecycle.ViewModel;

public final class HomeTabViewModel_HiltModules {
  private HomeTabViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeTabViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.maintabs.home.HomeTabViewModel";
    }
  }
}
