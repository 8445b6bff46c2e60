/*
 * Declares the one method a component uses to inject a ChangeBookFragment.
 */
package com.taltarix.cashbook.ui.book.change;

public interface ChangeBookFragment_GeneratedInjector {
  void injectChangeBookFragment(ChangeBookFragment changeBookFragment);
}
