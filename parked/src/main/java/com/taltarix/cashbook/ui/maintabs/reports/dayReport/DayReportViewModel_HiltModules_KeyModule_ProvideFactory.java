/*
 * Supplies the DayReportViewModel key string as a Provider. create returns one shared instance
 * held in InstanceHolder, built when that holder class first initializes. get and provide both
 * delegate to KeyModule.provide and turn a null result into a NullPointerException.
 */
package com.taltarix.cashbook.ui.maintabs.reports.dayReport;

import java.util.Objects;

import di.Provider;

public final class DayReportViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DayReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Objects.requireNonNull(DayReportViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final DayReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DayReportViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
