/*
 * Injects an AddTransactionFragment; AddTransactionFragmentBase.injectIfNeeded casts its component
 * here, once.
 */
package app.hilt.transaction.add;

import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment;

public interface AddTransactionInjector {
  void injectAddTransaction(AddTransactionFragment fragment);
}
