/*
 * Supplies the autostart view model's key string through one shared instance. get() and provide()
 * both read KeyModule.provide() and throw a NullPointerException with the given message if it
 * returns null. create() always returns the single instance in InstanceHolder, which the JVM
 * builds lazily the first time that holder class is touched.
 */
package com.taltarix.cashbook.ui.alarm.autostart;

import java.util.Objects;

import yh.a_2;

public final class AutoStartPermissionRequestViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AutoStartPermissionRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AutoStartPermissionRequestViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final AutoStartPermissionRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoStartPermissionRequestViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
