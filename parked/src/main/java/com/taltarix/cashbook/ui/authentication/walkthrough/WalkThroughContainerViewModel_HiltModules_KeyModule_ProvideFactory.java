/*
 * Wraps KeyModule.provide() as a Provider<String> that returns the view model's class-name key.
 * The factory holds no state, so create() always returns the single instance from InstanceHolder,
 * created on first access.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough;

import java.util.Objects;

import javax.inject.Provider;

public final class WalkThroughContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalkThroughContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = WalkThroughContainerViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException with this message if the key is null, because the key is not
    // declared nullable.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final WalkThroughContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalkThroughContainerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
