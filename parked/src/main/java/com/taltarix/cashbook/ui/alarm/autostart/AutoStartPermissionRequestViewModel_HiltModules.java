/*
 * Pairs two holders for the autostart view model: one declares the concrete view model as bindable
 * to ViewModel, the other returns the view model's fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.alarm.autostart;

import androidx.lifecycle.ViewModel;

public final class AutoStartPermissionRequestViewModel_HiltModules {
  private AutoStartPermissionRequestViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AutoStartPermissionRequestViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.alarm.autostart.AutoStartPermissionRequestViewModel";
    }
  }
}
