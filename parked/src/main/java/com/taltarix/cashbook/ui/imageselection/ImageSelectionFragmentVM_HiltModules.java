/*
 * Holds two nested holders for ImageSelectionFragmentVM: BindsModule binds the view model as a
 * ViewModel, and KeyModule returns the class's fully qualified name as a key.
 */
package com.taltarix.cashbook.ui.imageselection;

import androidx.lifecycle.ViewModel;

public final class ImageSelectionFragmentVM_HiltModules {
  /**
   * Private constructor, so the outer holder is never instantiated.
   */
  private ImageSelectionFragmentVM_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ImageSelectionFragmentVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {

      String key = "com.taltarix.cashbook.ui.imageselection.ImageSelectionFragmentVM";
      return key;
    }
  }
}
