/*
 * Supplies ChooseCategoryViewModel's string key as a Provider. The create method returns one
 * shared instance held by InstanceHolder, and both get and provide read KeyModule.provide.
 */
package com.taltarix.cashbook.ui.categories.choose;

import java.util.Objects;

import inject.Provider;

public final class ChooseCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ChooseCategoryViewModel_HiltModules.KeyModule.provide();
    // A null key fails here with a NullPointerException carrying this message, so it is never
    // handed on to callers.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final ChooseCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCategoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
