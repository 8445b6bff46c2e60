/*
 * Connects LanguageSelectionDialogFragment to Hilt. The component manager is created lazily under
 * a lock, and when the fragment attaches, its host context is wrapped and the concrete subclass's
 * fields are injected through that component. The same wrapped context backs getContext() and the
 * layout inflater, and the default view model factory is wrapped so injected view models can be
 * created.
 */
package com.taltarix.cashbook.ui.authentication.language;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import preconditions.Preconditions;

import viewmodel.ViewModelFactories;

import component.GeneratedComponentManager;

public abstract class Hilt_LanguageSelectionDialogFragment extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Wraps the host context; stays null until the first attach.
   */
  private ContextWrapper componentContext;

  /**
   * Being volatile, together with the lock, makes the double-checked creation in
   * getComponentManager publish a single manager across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(), so this flag keeps injection to one run per fragment.
   */
  private boolean injected = false;

  public Hilt_LanguageSelectionDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), /* fragment = */ this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach both contexts are null, so this returns null instead of wrapping a null base.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call; the cast assumes this object is a
      // LanguageSelectionDialogFragment and would fail with ClassCastException for any other
      // subclass.
      injected = true;
      ((LanguageSelectionDialogFragment_GeneratedInjector) generatedComponent()).injectLanguageSelectionDialogFragment((LanguageSelectionDialogFragment) this);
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
    // Inflated views receive a context tied to this fragment, so they can reach its component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a different activity fails here, because the wrapped context
    // created on the first attach would still point to the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
