/*
 * Supplies WebViewModel's KeyModule key through the Provider interface. get() delegates to
 * provide(), which throws NullPointerException if the key is null. create() returns the single
 * instance from InstanceHolder, which is built on first use.
 */
package com.taltarix.cashbook.ui.web;

import java.util.Objects;

import javax.inject.Provider;

public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = WebViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
