/*
 * Prepares HelpVideosBottomSheet for injection. On attach it wraps the fragment's context in a
 * FragmentContextWrapper and then injects the sheet once through the component of a
 * FragmentComponentManager that is created on first use. getContext() returns that same wrapper,
 * and onGetLayoutInflater wraps the inflater's context, so views inflated for the sheet see the
 * component-aware context. The wrapper must exist before inject() runs, and the injected flag
 * keeps repeated attaches from injecting twice.
 */
package com.taltarix.cashbook.ui.helpvideos;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import sh.a_2;

import uh.b_2;

public abstract class Hilt_HelpVideosBottomSheet extends BaseBottomSheetFragment implements b_2 {
  private ContextWrapper componentContext;

  /**
   * This flag is set before the injector is called, so nested or repeated inject() calls return
   * without doing anything.
   */
  private boolean injected = false;

  /**
   * Read without the lock on the fast path and checked again inside it, so only one manager is
   * ever assigned even when threads race on the first call.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Passes the layout id and full-screen flag straight to BaseBottomSheetFragment; this class
   * makes no use of either itself.
   */
  public Hilt_HelpVideosBottomSheet(int layoutId, boolean shouldFullScreen) {
    super(layoutId, shouldFullScreen);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A retained fragment must not be re-attached to a different activity.
    l9.a_2.f(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this path does not compare the wrapper's activity before
    // reusing an existing wrapper.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Creates a new wrapper around the parent inflater's context on every call instead of reusing
    // componentContext.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  /**
   * Called from componentManager() only while the field is still null, inside the lock, so a
   * subclass override runs once per sheet.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Returns null only when the sheet is detached and no wrapper was ever built. After the first
    // build, the cached wrapper is returned even if super.getContext() later returns null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((HelpVideosBottomSheet_GeneratedInjector) generatedComponent()).injectHelpVideosBottomSheet((HelpVideosBottomSheet) this);
    }
  }
}
