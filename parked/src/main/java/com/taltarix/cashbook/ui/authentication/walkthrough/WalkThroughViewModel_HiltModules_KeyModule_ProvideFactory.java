/*
 * Exposes WalkThroughViewModel's class-name key as a stateless Provider<String>; create() returns
 * the one shared instance in InstanceHolder, which the JVM initializes on first access.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough;

import java.util.Objects;

import javax.inject.Provider;

public final class WalkThroughViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalkThroughViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = WalkThroughViewModel_HiltModules.KeyModule.provide();
    // Enforces the non-nullable contract by throwing NullPointerException if KeyModule returns
    // null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final WalkThroughViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalkThroughViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
