/*
 * Supplies the fixed string key from AlarmViewModel_HiltModules.KeyModule.provide through the
 * Provider interface. create hands out one shared instance held in InstanceHolder, which the JVM
 * initialises on first access to that class.
 */
package com.taltarix.cashbook.ui.alarm;

import java.util.Objects;

import inject.Provider;

public final class AlarmViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AlarmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Objects.requireNonNull(AlarmViewModel_HiltModules.KeyModule.provide(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final AlarmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlarmViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
