/*
 * Exposes the enter-PIN view model's key through a single shared factory. create() returns the one
 * InstanceHolder.INSTANCE, which is built when the holder class is first used. get() delegates to
 * the static provide(), which reads KeyModule.provide() and throws a NullPointerException instead
 * of returning a null key.
 */
package com.taltarix.cashbook.ui.enterCashbookPin;

import java.util.Objects;

import yh.a_2;

public final class EnterCashbookPinViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static EnterCashbookPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = EnterCashbookPinViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final EnterCashbookPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterCashbookPinViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
