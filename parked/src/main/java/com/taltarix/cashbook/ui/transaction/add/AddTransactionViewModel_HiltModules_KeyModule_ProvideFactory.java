/*
 * Exposes the AddTransactionViewModel key string from
 * AddTransactionViewModel_HiltModules.KeyModule as a Provider<String>, backed by one shared
 * factory instance.
 */
package com.taltarix.cashbook.ui.transaction.add;

import java.util.Objects;

import di.Provider;

public final class AddTransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddTransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = AddTransactionViewModel_HiltModules.KeyModule.provide();
    // A null key becomes a NullPointerException with this message instead of being returned.
    Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
    return s;
  }

  /**
   * INSTANCE is created when create() first touches InstanceHolder. Class initialization
   * guarantees this happens once, even across threads.
   */
  public static final class InstanceHolder {
    private static final AddTransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddTransactionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
