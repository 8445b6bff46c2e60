/*
 * Binds AddEditCategoryViewModel as a ViewModel through BindsModule, and pairs it with a string
 * key from KeyModule, which is the ViewModel's fully qualified class name.
 */
package com.taltarix.cashbook.ui.categories.add;

import androidx.lifecycle.ViewModel;

public final class AddEditCategoryViewModel_HiltModules {
  private AddEditCategoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddEditCategoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.categories.add.AddEditCategoryViewModel";
    }
  }
}
