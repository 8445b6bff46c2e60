/*
 * Binds ChooseCategoryViewModel as a ViewModel through BindsModule, and pairs it with a string key
 * from KeyModule, which is the ViewModel's fully qualified class name.
 */
package com.taltarix.cashbook.ui.categories.choose;

import androidx.lifecycle.ViewModel;

public final class ChooseCategoryViewModel_HiltModules {
  private ChooseCategoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChooseCategoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.categories.choose.ChooseCategoryViewModel";
    }
  }
}
