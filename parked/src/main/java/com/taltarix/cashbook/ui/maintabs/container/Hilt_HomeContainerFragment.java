/*
 * Wraps the fragment's context and layout inflater in a
 * ViewComponentManager.FragmentContextWrapper, and injects HomeContainerFragment's dependencies
 * the first time it attaches. Both onAttach overloads lazily build the shared componentContext
 * wrapper and then call inject(). inject() casts generatedComponent() to
 * HomeContainerFragment_GeneratedInjector, and the injected flag limits injection to one run per
 * instance. getContext() returns that wrapper instead of the raw host context.
 */
package com.taltarix.cashbook.ui.maintabs.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.base.BaseAuthenticationFragment;
import com.taltarix.cashbook.ui.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import checks.Checks;

public abstract class Hilt_HomeContainerFragment extends BaseAuthenticationFragment {
  /**
   * Created once and then reused; nothing here resets it, so after detach getContext() still
   * returns the wrapper around the first host context.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  public Hilt_HomeContainerFragment(int layoutId) {
    super(layoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach; once the wrapper exists, it is returned even when
    // the fragment has no host.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public BaseViewModel getViewModel() {
    return super.getBaseViewModel();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((HomeContainerFragment_GeneratedInjector) generatedComponent()).injectHomeContainerFragment((HomeContainerFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Makes a new wrapper on each call, around the inflater rather than the context, so views
    // inflated for this fragment get a context tied to this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet or the wrapper's activity is the one now
    // attaching; it is false only when the same instance is re-attached to a different activity.
    Checks.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context!"
        + " Hilt Fragments should not be retained.");
    initializeComponentContext();
    // If both attach overloads run, the null check and the injected flag turn the second
    // initialize and inject into no-ops.
    inject();
  }
}
