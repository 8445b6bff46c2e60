/*
 * Groups two binding modules for DownloadReportViewModel: BindsModule exposes it as a ViewModel,
 * and KeyModule returns its fully qualified class name for use as a string key.
 */
package com.taltarix.cashbook.ui.maintabs.reports.downloadReport;

import androidx.lifecycle.ViewModel;

public final class DownloadReportViewModel_HiltModules {
  private DownloadReportViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DownloadReportViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.maintabs.reports.downloadReport.DownloadReportViewModel";
    }
  }
}
