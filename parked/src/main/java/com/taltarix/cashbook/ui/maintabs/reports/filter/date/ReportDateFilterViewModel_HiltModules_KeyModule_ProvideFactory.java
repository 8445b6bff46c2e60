/*
 * Returns the ReportDateFilterViewModel key string through get and provide, with create giving
 * back a single shared instance. provide fails with NullPointerException instead of returning
 * null.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.date;

import java.util.Objects;

import yh.a_2;

public final class ReportDateFilterViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String>  {
  @Override
  public String get() {
    return provide();
  }

  public static ReportDateFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ReportDateFilterViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * The holder class creates INSTANCE lazily on first access to create, relying on Java class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final ReportDateFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportDateFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
