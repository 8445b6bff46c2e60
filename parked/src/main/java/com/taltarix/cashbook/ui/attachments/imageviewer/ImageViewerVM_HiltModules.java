/*
 * Holds an abstract binding that exposes ImageViewerVM as a ViewModel, and a key module returning
 * the class's fully qualified name as its string key.
 */
package com.taltarix.cashbook.ui.attachments.imageviewer;

import androidx.lifecycle.ViewModel;

public final class ImageViewerVM_HiltModules {
  private ImageViewerVM_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ImageViewerVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.taltarix.cashbook.ui.attachments.imageviewer.ImageViewerVM";
    }
  }
}
