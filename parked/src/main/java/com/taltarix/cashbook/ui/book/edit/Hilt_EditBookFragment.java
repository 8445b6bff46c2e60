/*
 * Base class for EditBookFragment that owns its injection component, injects its dependencies on
 * attach and wraps its contexts. The component comes from a FragmentComponentManager created
 * lazily under a lock. inject() casts that component to EditBookFragment_GeneratedInjector and
 * runs at most once per instance. Both onAttach overloads create the cached context wrapper before
 * injecting, and getContext() returns that wrapper.
 */
package com.taltarix.cashbook.ui.book.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodels.FragmentGetContextFix;

import components.GeneratedComponentManager;

import preconditions.Preconditions;

public abstract class Hilt_EditBookFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_EditBookFragment(int layoutId, boolean canResize) {
    super(layoutId, canResize);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  /**
   * Called by fragmentComponentManager() inside the lock, so under that path it runs at most once
   * per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  // Creates the component manager lazily, at most once across threads.
  public final FragmentComponentManager fragmentComponentManager() {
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
  public Context getContext() {
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and the superclass default to FragmentGetContextFix; the factory it
    // returns is used for view models requested from this fragment without an explicit factory.
    return FragmentGetContextFix.getDefaultViewModelProviderFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before injecting, so when both onAttach overloads run during one attach, the
   * second call does nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EditBookFragment_GeneratedInjector) generatedComponent()).injectEditBookFragment((EditBookFragment) this);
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
    ContextWrapper wrapper = componentContext;
    // Rejects attaching to a different activity than the cached wrapper was built for, since the
    // wrapper and injected fields belong to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
