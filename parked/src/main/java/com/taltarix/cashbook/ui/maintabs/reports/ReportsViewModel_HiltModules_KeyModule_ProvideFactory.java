/*
 * Exposes the ReportsViewModel key string as a Provider. get() and the static provide() both read
 * KeyModule.provide() and throw NullPointerException if it returns null. create() returns one
 * shared instance, built when InstanceHolder is first used.
 */
package com.taltarix.cashbook.ui.maintabs.reports;

import java.util.Objects;

import inject.Provider;

public final class ReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ReportsViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final ReportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
