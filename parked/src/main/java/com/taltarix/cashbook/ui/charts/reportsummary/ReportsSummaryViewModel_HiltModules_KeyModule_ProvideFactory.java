/*
 * Wraps the ReportsSummaryViewModel key in a Provider. get() delegates to the static provide,
 * which reads KeyModule.provide and refuses a null result. create always returns the same lazily
 * built instance from InstanceHolder.
 */
package com.taltarix.cashbook.ui.charts.reportsummary;

import java.util.Objects;

import inject.Provider;

public final class ReportsSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ReportsSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ReportsSummaryViewModel_HiltModules.KeyModule.provide();
    // Turns a null key into a NullPointerException carrying this message, instead of returning it.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Class initialization builds this once, on first access to InstanceHolder; the JVM makes that
     * thread-safe without a lock here.
     */
    private static final ReportsSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportsSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
