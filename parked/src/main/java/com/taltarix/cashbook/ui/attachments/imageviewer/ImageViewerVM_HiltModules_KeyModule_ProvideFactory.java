/*
 * Serves the ImageViewerVM key string as a provider by reading it from the key module on every
 * get(), while create() returns one shared factory instance.
 */
package com.taltarix.cashbook.ui.attachments.imageviewer;

import java.util.Objects;

import inject.Provider;

public final class ImageViewerVM_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageViewerVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ImageViewerVM_HiltModules.KeyModule.provide();
    // Throws NullPointerException with the given message if the key module returns null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created once, when this holder class is first initialized by a create() call.
     */
    private static final ImageViewerVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageViewerVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
