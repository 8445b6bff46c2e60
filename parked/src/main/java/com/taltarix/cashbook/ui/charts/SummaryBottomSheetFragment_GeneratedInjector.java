/*
 * Declares the single injection call for SummaryBottomSheetFragment.
 * Hilt_SummaryBottomSheetFragment reaches it by casting its generated component to this interface.
 */
package com.taltarix.cashbook.ui.charts;

public interface SummaryBottomSheetFragment_GeneratedInjector {
  void injectSummaryBottomSheetFragment(SummaryBottomSheetFragment summaryBottomSheetFragment);
}
