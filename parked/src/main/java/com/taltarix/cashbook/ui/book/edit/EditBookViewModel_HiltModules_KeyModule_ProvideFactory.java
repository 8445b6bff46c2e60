/*
 * Supplies the EditBookViewModel key string as a Provider by delegating to KeyModule.provide().
 * create() returns one shared instance kept in InstanceHolder, which the JVM initializes on first
 * access without explicit locking.
 */
package com.taltarix.cashbook.ui.book.edit;

import java.util.Objects;

import inject.Provider;

public final class EditBookViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static EditBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = EditBookViewModel_HiltModules.KeyModule.provide();
    // Fails fast with a NullPointerException if KeyModule.provide() ever returns null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final EditBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditBookViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
