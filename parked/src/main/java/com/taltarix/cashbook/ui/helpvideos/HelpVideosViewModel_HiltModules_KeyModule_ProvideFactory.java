/*
 * Exposes the help videos view model's key through one shared factory instance. create() returns
 * the holder's INSTANCE, get() delegates to the static provide(), and provide() throws a
 * NullPointerException instead of returning a null key.
 */
package com.taltarix.cashbook.ui.helpvideos;

import java.util.Objects;

import yh.a_2;

public final class HelpVideosViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static HelpVideosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HelpVideosViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final HelpVideosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpVideosViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
