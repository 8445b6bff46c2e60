/*
 * Links a Fragment to a component that fills its dependencies, and gives it a context and layout
 * inflater wrapped around the Fragment. When the Fragment is attached, the context wrapper is
 * built once from the host context and inject() runs once. inject() casts the lazily created
 * component to BaseFragment_GeneratedInjector. The component manager is made on first use under a
 * lock, so concurrent callers share one instance. The default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package com.taltarix.cashbook.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import l9.a_2;

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Stays null until the Fragment first has a host context, then is kept for the rest of the
   * instance's life.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BaseFragment() {
    super();
  }

  public Hilt_BaseFragment(int i1) {
    super(i1);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition holds on a first attach, when no wrapper exists, or when the stored wrapper
    // resolves to the same activity as this attach.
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
    // Returns null only while detached and not yet wrapped; once a wrapper exists it is returned
    // even after the host context is gone.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /** @return The component managing injection into this Fragment instance. */
  public final FragmentComponentManager componentManagerInternal() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check inside stops two threads from each creating one.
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
    // Both onAttach overloads call inject(), so this flag limits injection to one run per
    // instance.
    if (!injected) {
      injected = true;
      ((BaseFragment_GeneratedInjector) generatedComponent()).injectBaseFragment((BaseFragment) this);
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
