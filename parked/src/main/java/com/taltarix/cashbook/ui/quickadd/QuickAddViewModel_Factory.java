/*
 * Builds QuickAddViewModel objects from an AnalyticsHelper and a SavedStateHandle, each held as an
 * a_2 reference. get() reads both references on every call and passes the results to
 * newInstance(), which calls the view model's constructor. The constructor and create() only store
 * the references, so nothing is resolved until get() runs.
 */
package com.taltarix.cashbook.ui.quickadd;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class QuickAddViewModel_Factory implements a_2<QuickAddViewModel> {
  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<SavedStateHandle> savedStateHandleProvider;

  public QuickAddViewModel_Factory(a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QuickAddViewModel get() {
    // Analytics goes first and saved state second, matching the constructor's parameter order.
    return newInstance(analyticsHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static QuickAddViewModel_Factory create(
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<SavedStateHandle> savedStateHandleProvider) {
    return new QuickAddViewModel_Factory(analyticsHelperProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from objects that are already resolved.
   */
  public static QuickAddViewModel newInstance(AnalyticsHelper analyticsHelper,
      SavedStateHandle savedStateHandle) {
    return new QuickAddViewModel(analyticsHelper, savedStateHandle);
  }
}
