/*
 * Injects a TransactionDetailsFragment; TransactionDetailsFragmentBase.injectIfNeeded casts its
 * generated component here, once.
 */
package app.transaction.details;

import com.taltarix.cashbook.ui.transaction.details.TransactionDetailsFragment;

public interface TransactionDetailsInjector {
  void injectTransactionDetails(TransactionDetailsFragment fragment);
}
