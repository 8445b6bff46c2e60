/*
 * Lets the dependency component inject fields into an AddEditCategoryFragment.
 */
package com.taltarix.cashbook.ui.categories.add;

public interface AddEditCategoryFragment_GeneratedInjector {
  void injectAddEditCategoryFragment(AddEditCategoryFragment addEditCategoryFragment);
}
