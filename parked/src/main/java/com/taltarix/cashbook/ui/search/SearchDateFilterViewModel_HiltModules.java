/*
 * Groups two nested holders for SearchDateFilterViewModel. BindsModule declares the view model as
 * a ViewModel. KeyModule returns its fully qualified class name as the string key.
 */
package com.taltarix.cashbook.ui.search;

import androidx.lifecycle.ViewModel;

public final class SearchDateFilterViewModel_HiltModules {
  private SearchDateFilterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchDateFilterViewModel vm);
  }

  public final static class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The literal must change together with the view model's package or class name.
      return "com.taltarix.cashbook.ui.search.SearchDateFilterViewModel";
    }
  }
}
