/*
 * Holds two modules for CreateBookViewModel: one binds it as a ViewModel, and one supplies its
 * fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.book.create;

import androidx.lifecycle.ViewModel;

public final class CreateBookViewModel_HiltModules {
  private CreateBookViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(CreateBookViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.taltarix.cashbook.ui.book.create.CreateBookViewModel";
    }
  }
}
