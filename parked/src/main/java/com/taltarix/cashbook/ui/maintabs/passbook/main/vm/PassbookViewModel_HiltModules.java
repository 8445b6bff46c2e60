/*
 * Pairs two Hilt modules for PassbookViewModel: BindsModule binds it as a ViewModel, and KeyModule
 * returns its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main.vm;

import androidx.lifecycle.ViewModel;

public final class PassbookViewModel_HiltModules {
  private PassbookViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PassbookViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.maintabs.passbook.main.vm.PassbookViewModel";
    }
  }
}
