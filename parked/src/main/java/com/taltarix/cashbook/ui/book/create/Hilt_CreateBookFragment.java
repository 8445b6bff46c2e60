/*
 * Adds CreateBookFragment injection on top of BaseFragment. Each attach builds a context wrapper
 * once and calls inject(). inject() uses the inherited generatedComponent() and casts it to
 * CreateBookFragment_GeneratedInjector. Unlike the other Fragments here, this class keeps no
 * component manager of its own.
 */
package com.taltarix.cashbook.ui.book.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import l9.a_2;

public abstract class Hilt_CreateBookFragment extends BaseFragment  {
  /**
   * This class keeps its own wrapper, separate from any state held by BaseFragment.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  public Hilt_CreateBookFragment(int id) {
    super(id);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    a_2.f(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context component = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(component, this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and no wrapper has been built.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CreateBookFragment_GeneratedInjector) generatedComponent()).injectCreateBookFragment((CreateBookFragment) this);
    }
  }
}
