/*
 * Exposes the SettingsViewModel key string from SettingsViewModel_HiltModules.KeyModule as a
 * Provider<String>, backed by one shared factory instance.
 */
package com.taltarix.cashbook.ui.settings;

import java.util.Objects;

import di.Provider;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = SettingsViewModel_HiltModules.KeyModule.provide();
    // A null key becomes a NullPointerException with this message, so a null is never passed on.
    Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
    return s;
  }

  /**
   * INSTANCE is built when InstanceHolder is first touched through create(). Class initialization
   * makes this happen once, even across threads.
   */
  public static final class InstanceHolder {
    private static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
