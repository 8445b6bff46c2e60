/*
 * Holds two nested holders for AppLockViewModel: an abstract binding exposing it as a ViewModel,
 * and a key module returning its fully qualified name as a string key.
 */
package com.taltarix.cashbook.ui.appLock;

import androidx.lifecycle.ViewModel;

public final class AppLockViewModel_HiltModules {
  private AppLockViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(AppLockViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.taltarix.cashbook.ui.appLock.AppLockViewModel";
    }
  }
}
