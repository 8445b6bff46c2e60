/*
 * Declares the one injection method that inject() calls on the cast component.
 */
package com.taltarix.cashbook.ui.maintabs.home.totalbalanceDialog;

public interface TotalBalanceUpdateDialogFragment_GeneratedInjector {
    void injectTotalBalanceUpdateDialogFragment(TotalBalanceUpdateDialogFragment totalBalanceUpdateDialogFragment);
}
