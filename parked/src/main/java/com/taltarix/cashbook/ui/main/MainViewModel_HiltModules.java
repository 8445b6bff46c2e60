/*
 * Holds two nested holders for MainViewModel: BindsModule binds it as a ViewModel, and KeyModule
 * returns its fully qualified class name as a key.
 */
package com.taltarix.cashbook.ui.main;

import androidx.lifecycle.ViewModel;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {

      // Must equal MainViewModel's fully qualified name, or the key would no longer match that
      // class.
      String key = "com.taltarix.cashbook.ui.main.MainViewModel";
      return key;
    }
  }
}
