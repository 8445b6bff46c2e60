/*
 * Serves KeyModule's string key through get, with create always returning one shared instance.
 * provide reads the key from ReportsAdvancedFilterViewModel_HiltModules.KeyModule and throws
 * NullPointerException before returning if it is null.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced;

import java.util.Objects;

import yh.a_2;

public final class ReportsAdvancedFilterViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String>  {
  @Override
  public String get() {
    return provide();
  }

  public static ReportsAdvancedFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ReportsAdvancedFilterViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * INSTANCE is built only when create first touches this nested class, by Java's lazy class
   * initialization, without any locking here.
   */
  public static final class InstanceHolder {
    private static final ReportsAdvancedFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportsAdvancedFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
