/*
 * Supplies the MainViewModel key string from KeyModule.provide. Both get and the static provide
 * return it after a null check, through one shared instance.
 */
package com.taltarix.cashbook.ui.main;

import java.util.Objects;

import yh.a_2;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised on first use, so the single instance exists only after create
    // is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MainViewModel_HiltModules.KeyModule.provide();
    // A null key would throw NullPointerException with this message; the literal key always
    // passes.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
