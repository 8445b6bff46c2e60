/*
 * Hands out the EditProfileViewModel key string through get(), which reads it from
 * KeyModule.provide() on every call. create() returns one shared instance that the JVM builds
 * lazily when InstanceHolder is first loaded.
 */
package com.taltarix.cashbook.ui.profile.edit;

import java.util.Objects;

import yh.a_2;

public final class EditProfileViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = EditProfileViewModel_HiltModules.KeyModule.provide();
    // Turns a null key into a NullPointerException carrying this message. The current literal is
    // never null, so this path runs only if provide() starts returning null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * The nested holder delays creating INSTANCE until create() first touches it, and class loading
   * makes that creation happen once.
   */
  public static final class InstanceHolder {
    private static final EditProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
