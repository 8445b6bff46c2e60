/*
 * Groups two holders for the enter-PIN view model: KeyModule returns the view model's fully
 * qualified class name as a string key, and BindsModule declares an abstract binding from
 * EnterCashbookPinViewModel to ViewModel.
 */
package com.taltarix.cashbook.ui.enterCashbookPin;

import androidx.lifecycle.ViewModel;

public final class EnterCashbookPinViewModel_HiltModules {
  private EnterCashbookPinViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {

      return "com.taltarix.cashbook.ui.enterCashbookPin.EnterCashbookPinViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EnterCashbookPinViewModel vm);
  }
}
