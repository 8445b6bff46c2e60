/*
 * Adds dependency injection to the AddEditCategoryFragment bottom sheet. On attach it wraps the
 * host context in a FragmentContextWrapper, then injects the fragment once. The injection goes
 * through the component supplied by a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out wrapped contexts so that views can reach the fragment's component.
 * getDefaultViewModelProviderFactory routes ViewModel creation through the Hilt fragment factory,
 * with the superclass factory passed in as the fallback.
 */
package com.taltarix.cashbook.ui.categories.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment;

import component.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import lifecycle.DefaultViewModelFactories;

import util.Preconditions;

public abstract class Hilt_AddEditCategoryFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * The field is volatile so that the double-checked lock in componentManager publishes a fully
   * built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_AddEditCategoryFragment(int contentLayoutId, boolean needCreateViewModel) {
    super(contentLayoutId, needCreateViewModel);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Re-attaching is allowed only to the same activity. A wrapper left over from a different
    // activity fails this check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
  public Context getContext() {
    // Returns null only while neither the fragment's own context nor the wrapper exists. Once the
    // wrapper is built, it is returned even if the fragment's own context has gone.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    // The flag makes injection run once, so a later onAttach call does not inject the fields a
    // second time.
    if (!injected) {
      injected = true;
      ((AddEditCategoryFragment_GeneratedInjector) generatedComponent()).injectAddEditCategoryFragment((AddEditCategoryFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater lets views inflated for this fragment resolve the fragment's component
    // through their context.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
