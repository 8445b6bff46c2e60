/*
 * Pairs PhoneViewModel with a ViewModel binding and a string key that names it. The outer class
 * and both nested classes have private constructors.
 */
package com.taltarix.cashbook.ui.authentication.phone;

import androidx.lifecycle.ViewModel;

public final class PhoneViewModel_HiltModules {
  private PhoneViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PhoneViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the view model's fully qualified class name, so moving or renaming the
      // class must update it.
      return "com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel";
    }
  }
}
