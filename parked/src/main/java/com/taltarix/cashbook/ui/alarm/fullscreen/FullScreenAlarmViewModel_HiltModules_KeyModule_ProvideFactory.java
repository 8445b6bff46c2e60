/*
 * Supplies the full-screen alarm view model's key string through one shared instance. get() and
 * provide() both read KeyModule.provide() and throw a NullPointerException if it is null. create()
 * always returns the lazily built singleton held in InstanceHolder.
 */
package com.taltarix.cashbook.ui.alarm.fullscreen;

import java.util.Objects;

import yh.a_2;

public final class FullScreenAlarmViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullScreenAlarmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = FullScreenAlarmViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final FullScreenAlarmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenAlarmViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
