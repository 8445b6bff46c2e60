/*
 * Builds SaveImageLocal objects from a Context and an ImageUtils. Each is fetched from its own a_2
 * on every get call and handed to newInstance in that order.
 */
package com.taltarix.cashbook.ui.imageselection;

import android.content.Context;

import yh.a_2;

public final class SaveImageLocal_Factory implements a_2<SaveImageLocal> {
  private final a_2<Context> contextProvider;

  private final a_2<ImageUtils> imageUtilsProvider;

  public SaveImageLocal_Factory(a_2<Context> contextProvider,
      a_2<ImageUtils> imageUtilsProvider) {
    this.contextProvider = contextProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public SaveImageLocal get() {
    // No instance is kept here, so each call constructs a new SaveImageLocal.
    return newInstance(contextProvider.get(), imageUtilsProvider.get());
  }

  public static SaveImageLocal_Factory create(a_2<Context> contextProvider,
      a_2<ImageUtils> imageUtilsProvider) {
    return new SaveImageLocal_Factory(contextProvider, imageUtilsProvider);
  }

  public static SaveImageLocal newInstance(Context context, ImageUtils imageUtils) {
    return new SaveImageLocal(context, imageUtils);
  }
}
