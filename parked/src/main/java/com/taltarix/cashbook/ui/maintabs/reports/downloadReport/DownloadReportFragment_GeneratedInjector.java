/*
 * Injection hook reached by casting the fragment's component to this type.
 */
package com.taltarix.cashbook.ui.maintabs.reports.downloadReport;

public interface DownloadReportFragment_GeneratedInjector {
  void injectDownloadReportFragment(DownloadReportFragment downloadReportFragment);
}
