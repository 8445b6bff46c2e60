/*
 * Groups an abstract binding that exposes LanguageSelectionViewModel as a ViewModel with a key
 * module whose provide() returns the class's fully qualified name as its lookup key.
 */
package com.taltarix.cashbook.ui.authentication.language;

import androidx.lifecycle.ViewModel;

public final class LanguageSelectionViewModel_HiltModules {
  private LanguageSelectionViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(LanguageSelectionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel";
    }
  }
}
