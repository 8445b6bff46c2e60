/*
 * Groups the two pieces that register SettingsViewModel: BindsModule maps it to the ViewModel
 * type, and KeyModule supplies its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.settings;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.settings.SettingsViewModel";
    }
  }
}
