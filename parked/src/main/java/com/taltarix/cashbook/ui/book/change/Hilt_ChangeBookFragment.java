/*
 * Adds injection to a bottom-sheet Fragment built on BaseBottomSheetFragment, passing the layout
 * id and the runOnMountFinished flag through. Each attach builds the context wrapper at most once
 * and calls inject(). inject() casts the component to ChangeBookFragment_GeneratedInjector and
 * fills the ChangeBookFragment's fields. The component manager is created lazily under a lock.
 * Both getContext and the layout inflater hand out wrappers tied to this Fragment, so views and
 * lookups made through them resolve against the Fragment.
 */
package com.taltarix.cashbook.ui.book.change;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import l9.a_2;

public abstract class Hilt_ChangeBookFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * volatile so that a manager published inside the lock is seen by threads that read it without
   * taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ChangeBookFragment(int id, boolean runOnMountFinished) {
    super(id, runOnMountFinished);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition holds when no wrapper exists yet, or when the stored wrapper's activity is the
    // one now being attached.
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
      // Built from the host context at the moment of first use; later calls reuse it even if the
      // host changes.
      componentContext = new ViewComponentManager.FragmentContextWrapper(component, this);
    }
  }

  @Override
  public Context getContext() {
    // Null only before any attach and before any wrapper exists; after that, the stored wrapper is
    // returned.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /** @return The component managing injection into this Fragment instance. */
  public final FragmentComponentManager componentManagerInternal() {
    // Checked twice, outside and inside the lock, so the manager is created only once when threads
    // race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public void inject() {
    // Set before the injector call, so a second onAttach overload does not inject again.
    if (!injected) {
      injected = true;
      ((ChangeBookFragment_GeneratedInjector) generatedComponent()).injectChangeBookFragment((ChangeBookFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }
}
