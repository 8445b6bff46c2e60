/*
 * Supplies the DownloadReportViewModel key string as a Provider. create hands back one shared
 * instance held in InstanceHolder, built when that holder class first initializes. get and provide
 * both defer to KeyModule.provide and turn a null result into a NullPointerException.
 */
package com.taltarix.cashbook.ui.maintabs.reports.downloadReport;

import java.util.Objects;

import di.Provider;

public final class DownloadReportViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Objects.requireNonNull(DownloadReportViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final DownloadReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadReportViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
