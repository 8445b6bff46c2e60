/*
 * Hands out the QuickAddViewModel key string through get(), which reads KeyModule.provide() on
 * every call. create() returns one shared instance that the JVM builds lazily when InstanceHolder
 * loads.
 */
package com.taltarix.cashbook.ui.quickadd;

import java.util.Objects;

import yh.a_2;

public final class QuickAddViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuickAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = QuickAddViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException with this message if provide() returns null. The current
    // literal is never null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * The nested holder delays building INSTANCE until the first create() call.
   */
  public static final class InstanceHolder {
    private static final QuickAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickAddViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
