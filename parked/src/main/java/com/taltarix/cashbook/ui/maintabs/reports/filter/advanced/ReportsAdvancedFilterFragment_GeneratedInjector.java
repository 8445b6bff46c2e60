/*
 * Declares the one method that Hilt_ReportsAdvancedFilterFragment.inject calls on its component.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced;

public interface ReportsAdvancedFilterFragment_GeneratedInjector {
    void injectReportsAdvancedFilterFragment(ReportsAdvancedFilterFragment fragment);
}
