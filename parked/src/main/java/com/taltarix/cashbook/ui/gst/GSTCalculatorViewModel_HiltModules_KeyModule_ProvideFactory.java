/*
 * Exposes the GST calculator view model's key through one shared factory instance. create()
 * returns the holder's INSTANCE, get() delegates to the static provide(), and provide() throws a
 * NullPointerException instead of returning a null key.
 */
package com.taltarix.cashbook.ui.gst;

import java.util.Objects;

import yh.a_2;

public final class GSTCalculatorViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static GSTCalculatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = GSTCalculatorViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final GSTCalculatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GSTCalculatorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
