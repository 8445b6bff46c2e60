/*
 * Declares the one call that injects an ImageSelectionFragment's members.
 */
package com.taltarix.cashbook.ui.imageselection;

public interface ImageSelectionFragment_GeneratedInjector {
  void injectImageSelectionFragment(ImageSelectionFragment imageSelectionFragment);
}
