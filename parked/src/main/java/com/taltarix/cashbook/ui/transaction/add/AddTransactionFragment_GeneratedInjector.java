/*
 * Member-injection entry point for AddTransactionFragment, called from
 * Hilt_AddTransactionFragment.inject().
 */
package com.taltarix.cashbook.ui.transaction.add;

public interface AddTransactionFragment_GeneratedInjector {
  void injectAddTransactionFragment(AddTransactionFragment addTransactionFragment);
}
