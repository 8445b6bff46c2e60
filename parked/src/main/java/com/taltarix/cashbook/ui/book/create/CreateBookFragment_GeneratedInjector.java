/*
 * Declares the one method a component uses to inject a CreateBookFragment.
 */
package com.taltarix.cashbook.ui.book.create;

public interface CreateBookFragment_GeneratedInjector {
  void injectCreateBookFragment(CreateBookFragment createBookFragment);
}
