/*
 * Exposes the CreateBookViewModel key string as a Provider, shared through a single lazily loaded
 * instance.
 */
package com.taltarix.cashbook.ui.book.create;

import java.util.Objects;

import javax.inject.Provider;

public final class CreateBookViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException with this message if KeyModule.provide() returns null; as shown,
    // it returns a constant.
    return Objects.requireNonNull(CreateBookViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created only when create() first loads this holder, and the JVM runs that
   * initialization once.
   */
  public static final class InstanceHolder {
    private static final CreateBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateBookViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
