/*
 * Builds ImageViewerVM instances from a single analytics provider: get() reads the provider and
 * passes the result to newInstance, which calls the constructor.
 */
package com.taltarix.cashbook.ui.attachments.imageviewer;

import analytics.AnalyticsHelper;

import inject.Provider;

public final class ImageViewerVM_Factory implements Provider<ImageViewerVM> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ImageViewerVM_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ImageViewerVM get() {
    // A new view model is built on every call.
    return newInstance(analyticsHelperProvider.get());
  }

  public static ImageViewerVM_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ImageViewerVM_Factory(analyticsHelperProvider);
  }

  public static ImageViewerVM newInstance(AnalyticsHelper analyticsHelper) {
    return new ImageViewerVM(analyticsHelper);
  }
}
