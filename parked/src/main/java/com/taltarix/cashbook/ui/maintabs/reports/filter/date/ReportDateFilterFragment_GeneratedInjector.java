/*
 * Declares the one method that Hilt_ReportDateFilterFragment.inject calls on its component.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.date;

public interface ReportDateFilterFragment_GeneratedInjector {
    void injectReportDateFilterFragment(ReportDateFilterFragment fragment);
}
