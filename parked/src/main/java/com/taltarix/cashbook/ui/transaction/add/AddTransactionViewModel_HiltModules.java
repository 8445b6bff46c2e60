/*
 * Groups the two pieces that register AddTransactionViewModel: BindsModule maps it to the
 * ViewModel type, and KeyModule supplies its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.transaction.add;

import androidx.lifecycle.ViewModel;

public final class AddTransactionViewModel_HiltModules {
  private AddTransactionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddTransactionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel";
    }
  }
}
