/*
 * Hands out the SearchDateFilterViewModel key string through get(), which reads
 * KeyModule.provide() on every call. create() returns one shared instance that the JVM builds
 * lazily when InstanceHolder loads.
 */
package com.taltarix.cashbook.ui.search;

import java.util.Objects;

import yh.a_2;

public final class SearchDateFilterViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchDateFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SearchDateFilterViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException with this message if provide() returns null. The current
    // literal never does.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * The nested holder builds INSTANCE on the first create() call and keeps it afterwards.
   */
  public static final class InstanceHolder {
    private static final SearchDateFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchDateFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
