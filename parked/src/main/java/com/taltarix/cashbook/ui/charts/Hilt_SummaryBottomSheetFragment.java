/*
 * Base for SummaryBottomSheetFragment that connects it to a Hilt fragment component. On attach it
 * wraps the host context in a FragmentContextWrapper and then injects the fragment once through
 * the generated component. lazyComponentManager builds that component on first use under a lock.
 * getContext and onGetLayoutInflater hand out wrapped contexts tied to this fragment. The default
 * ViewModel factory is routed through ViewModelFactories.
 */
package com.taltarix.cashbook.ui.charts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment;

import component.ComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import util.Preconditions;

import viewmodel.ViewModelFactories;

public abstract class Hilt_SummaryBottomSheetFragment extends BaseBottomSheetFragment implements ComponentManager {
  /**
   * Stays null until the first attach, or until a getContext call that finds a context. After that
   * it is never replaced.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that a thread reading it outside the lock sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run once per fragment instance. It is never reset, even if the fragment attaches
   * again.
   */
  private boolean injected = false;

  public Hilt_SummaryBottomSheetFragment(int layoutRes, boolean cancelable) {
    super(layoutRes, cancelable);
  }

  private void initializeComponentContext() {
    // Only the first call wraps the context; later attaches keep the existing wrapper.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Creates the component manager once, with double-checked locking.
  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes on the first attach, when no wrapper exists yet. On a later attach it fails unless
    // the wrapper's activity is the same activity passed in here.
    Preconditions.checkState((wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so an injection that throws is not retried on
      // the next attach.
      injected = true;
      ((SummaryBottomSheetFragment_GeneratedInjector) generatedComponent()).injectSummaryBottomSheetFragment((SummaryBottomSheetFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater so that views inflated by this fragment get a context linked to it.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null only while detached and before any wrapper exists. Once a wrapper exists, it is
    // returned even if the superclass no longer has a context.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is used, with the superclass factory passed in as the delegate.
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
