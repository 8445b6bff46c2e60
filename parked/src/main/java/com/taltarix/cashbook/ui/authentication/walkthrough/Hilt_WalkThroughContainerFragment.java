/*
 * Base class for WalkThroughContainerFragment that gives it a Hilt-aware Context and runs field
 * injection on attach. Both onAttach overloads wrap the host context in a FragmentContextWrapper
 * and then call inject(). getContext() and onGetLayoutInflater hand out wrapped contexts, so views
 * inflated by the fragment can reach its component.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WalkThroughContainerFragment extends BaseFragment {
  private ContextWrapper componentContext;

  /**
   * Set before the injector runs, so a second onAttach on the same instance skips injection.
   */
  private boolean injected = false;

  public Hilt_WalkThroughContainerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while detached with no wrapper ever made; once built, the wrapper is
    // returned even after detaching.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((WalkThroughContainerFragment_GeneratedInjector)generatedComponent()).injectWalkThroughContainerFragment((WalkThroughContainerFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails if a cached wrapper belongs to a different activity than this attach, since its
    // injected state would be stale.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
