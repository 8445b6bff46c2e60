/*
 * Base class for AddTransactionFragment that wires it into Hilt. On attach it wraps the host
 * context in a FragmentContextWrapper and runs member injection once. The wrapper is created
 * lazily and reused, and both getContext() and inflated views see it.
 */
package com.taltarix.cashbook.ui.transaction.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.base.BaseAuthenticationFragment;
import com.taltarix.cashbook.ui.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import validation.StateChecks;

public abstract class Hilt_AddTransactionFragment extends BaseAuthenticationFragment {
  private ContextWrapper componentContext;

  /**
   * inject() sets this before injecting, so the second call, made by the other onAttach overload,
   * does nothing.
   */
  private boolean injected = false;

  public Hilt_AddTransactionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach, when there is no host context and no wrapper yet.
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
      // The cast requires the concrete subclass to be AddTransactionFragment. Otherwise it throws
      // ClassCastException.
      injected = true;
      ((AddTransactionFragment_GeneratedInjector) generatedComponent()).injectAddTransactionFragment((AddTransactionFragment) this);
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
    // Each call makes a new wrapper, so views inflated here resolve against the fragment, not only
    // the activity.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On the first attach componentContext is null and the check passes. On a later attach the
    // wrapper's activity must be the same one, or checkState fails with this message.
    StateChecks.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
