/*
 * Supplies KeyModule's string key through the Provider interface. get() and the static provide()
 * both read KeyModule.provide() and reject null. create() always returns one shared instance from
 * InstanceHolder, which the JVM builds only when that class is first used.
 */
package com.taltarix.cashbook.ui.transaction.details;

import java.util.Objects;

import javax.inject.Provider;

public final class TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TransactionDetailsViewModel_HiltModules.KeyModule.provide();
    // A null key throws NullPointerException with this message instead of being handed to callers.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
