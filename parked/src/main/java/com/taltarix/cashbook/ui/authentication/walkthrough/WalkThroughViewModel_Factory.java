/*
 * Creates WalkThroughViewModel by pulling a SavedStateHandle from its single provider on each
 * get() and passing it to newInstance. Every call yields a new view model bound to whichever
 * handle the provider returns at that moment.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class WalkThroughViewModel_Factory implements Provider<WalkThroughViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WalkThroughViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WalkThroughViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static WalkThroughViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WalkThroughViewModel_Factory(savedStateHandleProvider);
  }

  public static WalkThroughViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new WalkThroughViewModel(savedStateHandle);
  }
}
