/*
 * Declares the single method that injects dependencies into an EditBookFragment.
 */
package com.taltarix.cashbook.ui.book.edit;

public interface EditBookFragment_GeneratedInjector {
  void injectEditBookFragment(EditBookFragment editBookFragment);
}
