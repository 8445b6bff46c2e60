/*
 * Supplies AddEditCategoryViewModel's string key as a Provider. The create method returns one
 * shared instance held by InstanceHolder, and both get and provide read KeyModule.provide.
 */
package com.taltarix.cashbook.ui.categories.add;

import java.util.Objects;

import inject.Provider;

public final class AddEditCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddEditCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AddEditCategoryViewModel_HiltModules.KeyModule.provide();
    // A null key fails here with a NullPointerException carrying this message, so it is never
    // handed on to callers.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final AddEditCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditCategoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
