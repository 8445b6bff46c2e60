/*
 * Supplies Hilt field injection and a component-aware context for PassbookFragment. Either
 * onAttach overload builds componentContext once from the host context and then calls inject,
 * whose flag turns any later call into a no-op; the Activity overload also checks that the
 * fragment is not being reattached to a different activity. getContext and onGetLayoutInflater
 * hand out FragmentContextWrapper objects, so lookups made through them reach this fragment's
 * component.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import checks.Preconditions;

public abstract class Hilt_PassbookFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  public Hilt_PassbookFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is used here because calling the overridden getContext() would call
      // back into this method.
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
    }
  }

  @Override
  public android.content.Context getContext() {
    // Before the first attach the host context is null, so null is returned; once componentContext
    // exists it is returned even if the host context later becomes null.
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
      ((PassbookFragment_GeneratedInjector) generatedComponent()).injectPassbookFragment((PassbookFragment) this);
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
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached again to a different activity
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
