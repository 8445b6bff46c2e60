/*
 * Lets the dependency component inject fields into a ChooseCategoryFragment.
 */
package com.taltarix.cashbook.ui.categories.choose;

public interface ChooseCategoryFragment_GeneratedInjector {
  void injectChooseCategoryFragment(ChooseCategoryFragment chooseCategoryFragment);
}
