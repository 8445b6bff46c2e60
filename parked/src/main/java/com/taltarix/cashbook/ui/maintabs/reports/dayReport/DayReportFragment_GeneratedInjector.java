/*
 * Injection hook reached by casting the fragment's component to this type.
 */
package com.taltarix.cashbook.ui.maintabs.reports.dayReport;

public interface DayReportFragment_GeneratedInjector {
  void injectDayReportFragment(DayReportFragment dayReportFragment);
}
