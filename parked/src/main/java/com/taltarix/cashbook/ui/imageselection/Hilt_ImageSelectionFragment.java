/*
 * Wires the image-selection bottom sheet into Hilt. On attach it wraps the host context in a
 * FragmentContextWrapper tied to this fragment. It then asks a lazily built
 * FragmentComponentManager for the component, casts it to ImageSelectionFragment_GeneratedInjector
 * and injects the concrete ImageSelectionFragment. getContext returns the same wrapper,
 * onGetLayoutInflater wraps the parent inflater, and the injected flag lets injection run at most
 * once per instance.
 */
package com.taltarix.cashbook.ui.imageselection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import uh.b_2;

public abstract class Hilt_ImageSelectionFragment extends BaseBottomSheetFragment implements b_2 {
  /**
   * Built from super.getContext() on first need and then kept, so later getContext calls return
   * this same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked lock in componentManager_ sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a second onAttach does not inject again.
   */
  private boolean injected = false;

  public Hilt_ImageSelectionFragment(int layoutId, boolean popUpTo) {
    super(layoutId, popUpTo);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach both are null, so null is returned rather than wrapping a null base context.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition passed to l9.a_2.f holds on first attach, when the wrapper is still null, or
    // when the wrapper's activity is the same activity passed now.
    l9.a_2.f(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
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
    // Views inflated through the returned inflater get a context tied to this fragment.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_().generatedComponent();
  }

  public final FragmentComponentManager componentManager_() {
    // The first check skips locking once the manager exists; the second, inside the lock, keeps
    // two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public b_2 componentManager() {
    return componentManager_();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ImageSelectionFragment_GeneratedInjector) generatedComponent()).injectImageSelectionFragment((ImageSelectionFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
