/*
 * Groups the two pieces Hilt uses to register WalkThroughContainerViewModel: KeyModule supplies
 * its fully qualified class name as a string key, and BindsModule exposes the view model under the
 * ViewModel type.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough;

import androidx.lifecycle.ViewModel;

public final class WalkThroughContainerViewModel_HiltModules {
  private WalkThroughContainerViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WalkThroughContainerViewModel vm);
  }
}
