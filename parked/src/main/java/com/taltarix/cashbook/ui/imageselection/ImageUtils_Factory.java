/*
 * Builds an ImageUtils from a Context taken from the held a_2 each time get runs. newInstance is
 * the direct constructor path, and create just wraps the a_2.
 */
package com.taltarix.cashbook.ui.imageselection;

import android.content.Context;

import yh.a_2;

public final class ImageUtils_Factory implements a_2<ImageUtils> {
  private final a_2<Context> contextProvider;

  public ImageUtils_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageUtils get() {
    return newInstance(contextProvider.get());
  }

  public static ImageUtils_Factory create(a_2<Context> contextProvider) {
    return new ImageUtils_Factory(contextProvider);
  }

  public static ImageUtils newInstance(Context context) {
    return new ImageUtils(context);
  }
}
