/*
 * Registers WalkThroughViewModel with Hilt: KeyModule returns the class's fully qualified name as
 * its key, and BindsModule binds the concrete view model to the ViewModel type.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough;

import androidx.lifecycle.ViewModel;

public final class WalkThroughViewModel_HiltModules {
  private WalkThroughViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WalkThroughViewModel vm);
  }
}
