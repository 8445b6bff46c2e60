/*
 * Declares the one callback that a component uses to fill the injected members of a given
 * QuickAddActivity.
 */
package com.taltarix.cashbook.ui.quickadd;

public interface QuickAddActivity_GeneratedInjector {
  void injectQuickAddActivity(QuickAddActivity quickAddActivity);
}
