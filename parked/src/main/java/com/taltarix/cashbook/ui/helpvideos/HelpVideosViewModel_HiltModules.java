/*
 * Groups two holders for the help videos view model: KeyModule returns its fully qualified class
 * name as a string key, and BindsModule declares an abstract binding from HelpVideosViewModel to
 * ViewModel.
 */
package com.taltarix.cashbook.ui.helpvideos;

import androidx.lifecycle.ViewModel;

public final class HelpVideosViewModel_HiltModules {
  private HelpVideosViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {

      return "com.taltarix.cashbook.ui.helpvideos.HelpVideosViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HelpVideosViewModel vm);
  }
}
