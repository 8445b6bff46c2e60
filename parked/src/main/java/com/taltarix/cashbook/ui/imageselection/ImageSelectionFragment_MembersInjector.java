/*
 * Sets the saveImageLocal field of an ImageSelectionFragment. injectMembers fetches a
 * SaveImageLocal from the held a_2 on each call and hands it to the static injectSaveImageLocal.
 */
package com.taltarix.cashbook.ui.imageselection;

import yh.a_2;

public final class ImageSelectionFragment_MembersInjector implements oh.a_2<ImageSelectionFragment> {
  private final a_2<SaveImageLocal> saveImageLocalProvider;

  public ImageSelectionFragment_MembersInjector(a_2<SaveImageLocal> saveImageLocalProvider) {
    this.saveImageLocalProvider = saveImageLocalProvider;
  }

  public static oh.a_2<ImageSelectionFragment> create(
      a_2<SaveImageLocal> saveImageLocalProvider) {
    return new ImageSelectionFragment_MembersInjector(saveImageLocalProvider);
  }

  @Override
  public void injectMembers(ImageSelectionFragment instance) {
    injectSaveImageLocal(instance, saveImageLocalProvider.get());
  }

  public static void injectSaveImageLocal(ImageSelectionFragment instance,
      SaveImageLocal saveImageLocal) {
    // Writes the field directly, so saveImageLocal must stay visible within this package.
    instance.saveImageLocal = saveImageLocal;
  }
}
