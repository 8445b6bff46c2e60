/*
 * Holds two nested modules for WebViewModel. BindsModule's abstract method exposes it as a plain
 * ViewModel. KeyModule returns its fully qualified class name as a string key.
 */
package com.taltarix.cashbook.ui.web;

import androidx.lifecycle.ViewModel;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebViewModel vm);
  }

  public static final class KeyModule {
    private static String INSTANTIATE = "com.taltarix.cashbook.ui.web.WebViewModel";

    private KeyModule() {
    }

    public static String provide() {
      return INSTANTIATE;
    }
  }
}
