/*
 * Serves the AppLockViewModel key string as a provider by reading it from the key module on every
 * get(), while create() hands out one shared factory instance.
 */
package com.taltarix.cashbook.ui.appLock;

import java.util.Objects;

import inject.Provider;

public final class AppLockViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppLockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException with the given message if the key module returns null.
   */
  public static String provide() {
    String key = AppLockViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Class initialization of this holder creates the instance once, on the first create() call.
     */
    private static final AppLockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppLockViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
