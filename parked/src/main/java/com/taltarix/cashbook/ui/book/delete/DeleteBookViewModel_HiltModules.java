/*
 * Groups two non-instantiable holders for DeleteBookViewModel: BindsModule declares it as a
 * ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.book.delete;

import androidx.lifecycle.ViewModel;

public final class DeleteBookViewModel_HiltModules {
  private DeleteBookViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DeleteBookViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.book.delete.DeleteBookViewModel";
    }
  }
}
