/*
 * Exposes the CategoryListViewModel key string through a Provider. Both get() and the static
 * provide read KeyModule.provide, reject a null result, and return it. create hands out one shared
 * instance that is built lazily by a holder class.
 */
package com.taltarix.cashbook.ui.categories.list;

import java.util.Objects;

import inject.Provider;

public final class CategoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CategoryListViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException with this message if KeyModule ever returns null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this once, on first use of InstanceHolder, with thread-safe class
     * initialization and no explicit lock.
     */
    private static final CategoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
