/*
 * Base class for EditProfileFragment that wraps the fragment's context and performs member
 * injection once. Both onAttach overloads call initializeComponentContext() and then inject(), in
 * that order, so the wrapper exists before the component is fetched. getContext() and
 * onGetLayoutInflater() hand out wrappers in place of the raw context, so lookups and inflated
 * views refer back to this fragment. The injected flag makes later attaches skip injection.
 */
package com.taltarix.cashbook.ui.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.base.BaseAuthenticationFragment;
import com.taltarix.cashbook.ui.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

public abstract class Hilt_EditProfileFragment extends BaseAuthenticationFragment {
  /**
   * Built at most once, on the first attach or the first getContext() call that finds a host
   * context. Nothing in this class ever clears it.
   */
  private ContextWrapper componentContext;

  /**
   * Set to true before the injector runs, so a second attach or a nested call cannot inject twice.
   */
  private boolean injected = false;

  public Hilt_EditProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater =  super.onGetLayoutInflater(savedInstanceState);
    // Wraps the parent's inflater instead of its context, so views inflated through it get a
    // context tied to this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    l9.a_2.f(wrappedContext == null || f_2.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call wraps super.getContext(). On a later attach, the wrapper from the first
    // attach stays in use.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while the fragment has neither a host context nor a wrapper. Otherwise it
    // builds the wrapper if needed and always returns the wrapper, never the raw context.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public BaseViewModel getViewModel() {
    // Only delegates to the parent; the override adds no behaviour.
    return super.getViewModel();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((EditProfileFragment_GeneratedInjector) generatedComponent()).injectEditProfileFragment((EditProfileFragment) this);
    }
  }
}
