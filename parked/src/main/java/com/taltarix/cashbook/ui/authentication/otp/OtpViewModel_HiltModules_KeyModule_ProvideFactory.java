/*
 * Exposes the OtpViewModel key as a Provider of String. create always returns the one shared
 * instance from InstanceHolder. get and the static provide both read KeyModule.provide and throw
 * NullPointerException if it returns null.
 */
package com.taltarix.cashbook.ui.authentication.otp;

import java.util.Objects;

import providers.Provider;

public final class OtpViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = OtpViewModel_HiltModules.KeyModule.provide();
    // Only a null key fails here; any non-null string, including an empty one, passes through
    // unchanged.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * The instance is created when create first touches this holder. JVM class initialization makes
   * that creation happen once, even when calls come from several threads.
   */
  public static final class InstanceHolder {
    private static final OtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
