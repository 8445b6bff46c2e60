/*
 * Holds two nested modules for TransactionDetailsViewModel. BindsModule's abstract method exposes
 * it as a plain ViewModel. KeyModule returns its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.transaction.details;

import androidx.lifecycle.ViewModel;

public final class TransactionDetailsViewModel_HiltModules {
  private TransactionDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TransactionDetailsViewModel vm);
  }

  public static final class KeyModule {
    private static String INSTANTIATE = "com.taltarix.cashbook.ui.transaction.details.TransactionDetailsViewModel";

    private KeyModule() {
    }

    public static String provide() {
      return INSTANTIATE;
    }
  }
}
