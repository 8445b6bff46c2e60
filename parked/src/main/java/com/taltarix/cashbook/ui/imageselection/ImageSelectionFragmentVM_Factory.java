/*
 * Builds ImageSelectionFragmentVM instances. get pulls an AnalyticsHelper and a UserRepository
 * from the two held a_2 objects and passes them to newInstance, which calls the constructor
 * directly. create only stores the two a_2 objects.
 */
package com.taltarix.cashbook.ui.imageselection;

import analytics.AnalyticsHelper;

import com.taltarix.cashbook.data.entities.user.repository.UserRepository;

import yh.a_2;

public final class ImageSelectionFragmentVM_Factory implements a_2<ImageSelectionFragmentVM> {
  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  public ImageSelectionFragmentVM_Factory(a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<UserRepository> userRepositoryProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ImageSelectionFragmentVM get() {
    // A new view model is built on every call; this class caches nothing.
    return newInstance(analyticsHelperProvider.get(), userRepositoryProvider.get());
  }

  public static ImageSelectionFragmentVM_Factory create(
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<UserRepository> userRepositoryProvider) {
    return new ImageSelectionFragmentVM_Factory(analyticsHelperProvider, userRepositoryProvider);
  }

  public static ImageSelectionFragmentVM newInstance(AnalyticsHelper analyticsHelper,
      UserRepository userRepository) {
    return new ImageSelectionFragmentVM(analyticsHelper, userRepository);
  }
}
