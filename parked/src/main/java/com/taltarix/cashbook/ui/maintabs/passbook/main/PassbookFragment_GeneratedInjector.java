/*
 * Hilt_PassbookFragment.inject casts its component to this type to inject a PassbookFragment.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main;

public interface PassbookFragment_GeneratedInjector {
  void injectPassbookFragment(PassbookFragment passbookFragment);
}
