/*
 * Declares the single method that injects dependencies into a DeleteBookFragment.
 */
package com.taltarix.cashbook.ui.book.delete;

public interface DeleteBookFragment_GeneratedInjector {
  void injectDeleteBookFragment(DeleteBookFragment deleteBookFragment);
}
