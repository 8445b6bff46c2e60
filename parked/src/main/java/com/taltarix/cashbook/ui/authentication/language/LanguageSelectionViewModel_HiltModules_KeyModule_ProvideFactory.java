/*
 * Serves the LanguageSelectionViewModel key string as a provider by reading it from the key module
 * on each get(), while create() hands out one shared factory instance.
 */
package com.taltarix.cashbook.ui.authentication.language;

import java.util.Objects;

import inject.Provider;

public final class LanguageSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LanguageSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = LanguageSelectionViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException with the given message if the key module returns null; with the
    // constant shown it never does.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once when the holder class is first initialized, which happens on the first create()
     * call.
     */
    private static final LanguageSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
