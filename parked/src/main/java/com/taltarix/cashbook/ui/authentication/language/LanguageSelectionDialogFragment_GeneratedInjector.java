/*
 * Declares the hook the component implements to inject a LanguageSelectionDialogFragment's fields.
 */
package com.taltarix.cashbook.ui.authentication.language;

public interface LanguageSelectionDialogFragment_GeneratedInjector {
  void injectLanguageSelectionDialogFragment(LanguageSelectionDialogFragment languageSelectionDialogFragment);
}
