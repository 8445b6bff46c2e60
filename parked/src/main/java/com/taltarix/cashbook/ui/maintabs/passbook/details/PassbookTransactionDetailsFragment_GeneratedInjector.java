/*
 * Declares the one injection method that inject() calls on the cast component.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.details;

public interface PassbookTransactionDetailsFragment_GeneratedInjector {
    void injectPassbookTransactionDetailsFragment(PassbookTransactionDetailsFragment passbookTransactionDetailsFragment);
}
