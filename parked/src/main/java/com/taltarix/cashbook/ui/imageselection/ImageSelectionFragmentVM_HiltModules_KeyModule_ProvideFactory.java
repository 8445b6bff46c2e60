/*
 * Supplies the ImageSelectionFragmentVM key string taken from KeyModule.provide. Both get and the
 * static provide return it after a null check, through one shared instance.
 */
package com.taltarix.cashbook.ui.imageselection;

import java.util.Objects;

import yh.a_2;

public final class ImageSelectionFragmentVM_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageSelectionFragmentVM_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised on first use, so the single instance is built only when create
    // is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ImageSelectionFragmentVM_HiltModules.KeyModule.provide();
    // A null key would throw NullPointerException with this message; the current key is a literal,
    // so the check passes.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final ImageSelectionFragmentVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageSelectionFragmentVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
