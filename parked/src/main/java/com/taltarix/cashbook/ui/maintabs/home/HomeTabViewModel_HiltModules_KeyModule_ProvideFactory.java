/*
 * Exposes the string from HomeTabViewModel_HiltModules.KeyModule.provide() as a Provider through
 * one shared factory object; get() and the static provide() both return that key after a null
 * check.
 */
package com.taltarix.cashbook.ui.maintabs.home;

import java.util.Objects;

import inject.Provider;

public final class HomeTabViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HomeTabViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which is the first create() call; every later
     * call returns this same object.
     */
    private static final HomeTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeTabViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
