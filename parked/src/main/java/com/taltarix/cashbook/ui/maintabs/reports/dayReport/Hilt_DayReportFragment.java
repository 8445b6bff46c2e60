/*
 * Base for DayReportFragment that wires dependency injection into the fragment lifecycle. Either
 * onAttach overload wraps the host context once in a FragmentContextWrapper and then injects, with
 * the injected flag keeping injection to at most once per instance. getContext returns that
 * wrapper instead of the raw context, and each layout inflater is rebuilt on the same kind of
 * wrapper.
 */
package com.taltarix.cashbook.ui.maintabs.reports.dayReport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.maintabs.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import checks.Preconditions;

public abstract class Hilt_DayReportFragment extends HomeFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  public Hilt_DayReportFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with no wrapper yet, there is nothing to wrap, so null is returned; once a
    // wrapper exists it keeps being returned even if super.getContext later becomes null.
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
      ((DayReportFragment_GeneratedInjector) generatedComponent()).injectDayReportFragment((DayReportFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // Rejects a second attach to a different activity, since the cached wrapper would still point
    // at the first one.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflaterLocal = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflaterLocal, this));
  }
}
