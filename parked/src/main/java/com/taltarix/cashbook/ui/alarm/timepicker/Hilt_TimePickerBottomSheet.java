/*
 * Adds dependency injection to a BaseBottomSheetFragment subclass. It follows the same order as
 * the other fragments: onAttach wraps the framework context once, then inject() casts the lazily
 * built component to TimePickerBottomSheet_GeneratedInjector and injects this sheet at most once.
 * getContext() and onGetLayoutInflater return wrappers carrying this fragment, so inflated views
 * are tied to it.
 */
package com.taltarix.cashbook.ui.alarm.timepicker;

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

public abstract class Hilt_TimePickerBottomSheet extends BaseBottomSheetFragment implements b_2 {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Passes both layout and stacking arguments straight to BaseBottomSheetFragment; nothing here
   * reads them.
   */
  public Hilt_TimePickerBottomSheet(int contentLayoutId, boolean shouldStackFromBottom) {
    super(contentLayoutId, shouldStackFromBottom);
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
    // Double-checked locking: the volatile field is read without the lock once set, and re-checked
    // inside it so only one manager is ever created.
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
   * Created once; if the sheet attaches again, the existing wrapper is kept, and
   * onAttach(Activity) compares its activity with the one being attached.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition holds only when nothing has been wrapped yet or the wrapper resolves to the
    // same activity being attached; re-attaching to a different activity fails it.
    l9.a_2.f(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Flag set first, so both onAttach overloads running in one attach inject only once.
      injected = true;
      TimePickerBottomSheet_GeneratedInjector injector = (TimePickerBottomSheet_GeneratedInjector) generatedComponent();
      // This cast requires the runtime object to be a TimePickerBottomSheet; otherwise it throws
      // ClassCastException.
      TimePickerBottomSheet fragment = (TimePickerBottomSheet) this;
      injector.injectTimePickerBottomSheet(fragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Null only before any attach has produced a wrapper; afterwards the wrapper is returned even
    // if the base context is gone.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layouts inflated for the sheet get a context that wraps the base inflater with this
    // fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  // Wraps the default factory so that Hilt view models can be created.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
