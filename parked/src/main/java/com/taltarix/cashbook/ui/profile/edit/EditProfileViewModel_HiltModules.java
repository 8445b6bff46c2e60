/*
 * Groups two nested holders for EditProfileViewModel. BindsModule declares the view model as a
 * ViewModel. KeyModule returns the view model's fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.profile.edit;

import androidx.lifecycle.ViewModel;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  public final static class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The literal spells out the view model's package and class name, so it has to change if
      // that class is renamed or moved.
      return "com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel";
    }
  }
}
