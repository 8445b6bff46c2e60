/*
 * Exposes the ChangeBookViewModel key string as a Provider, shared through a single lazily loaded
 * instance.
 */
package com.taltarix.cashbook.ui.book.change;

import java.util.Objects;

import javax.inject.Provider;

public final class ChangeBookViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException with this message if KeyModule.provide() returns null; as shown,
    // it returns a constant.
    return Objects.requireNonNull(ChangeBookViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built only when create() first loads this class, and the JVM runs that
   * initialization once.
   */
  public static final class InstanceHolder {
    private static final ChangeBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeBookViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
