/*
 * Adds dependency injection to a BaseDialogFragment subclass. Either onAttach overload wraps the
 * framework context in a FragmentContextWrapper and then calls inject(). inject() casts the lazily
 * built component to AutoStartPermissionRequestDialogFragment_GeneratedInjector and injects this
 * fragment at most once. getContext() and onGetLayoutInflater hand out wrappers that carry this
 * fragment, so code using those contexts can reach it.
 */
package com.taltarix.cashbook.ui.alarm.autostart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import sh.a_2;

import uh.b_2;

public abstract class Hilt_AutoStartPermissionRequestDialogFragment extends BaseDialogFragment implements b_2 {
  private ContextWrapper componentContext;

  /**
   * Volatile, so a manager published by one thread is fully visible to others reading without the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second attach or a re-entrant call skips injection.
   */
  private boolean injected = false;

  public Hilt_AutoStartPermissionRequestDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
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
    // Double-checked locking: the unlocked read avoids synchronizing once the manager exists, and
    // the second check inside the lock stops two threads that both saw null from each creating a
    // manager.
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
   * Builds the wrapper only once; later attaches keep the first wrapper, which is why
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
    // The condition holds only when no wrapper exists yet or the wrapper resolves to the same
    // activity; a fragment re-attached to a different activity after being wrapped fails it.
    l9.a_2.f(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      AutoStartPermissionRequestDialogFragment_GeneratedInjector injector = (AutoStartPermissionRequestDialogFragment_GeneratedInjector) generatedComponent();
      // This cast succeeds only when the runtime object is an
      // AutoStartPermissionRequestDialogFragment; any other subclass throws ClassCastException
      // here.
      AutoStartPermissionRequestDialogFragment dialogFragment = (AutoStartPermissionRequestDialogFragment) this;
      injector.injectAutoStartPermissionRequestDialogFragment(dialogFragment);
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
    // Returns null only while detached and never wrapped; once a wrapper exists it is returned
    // even after super.getContext() becomes null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the base inflater together with this fragment,
    // rather than the plain activity context.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  // Wraps the default factory so that Hilt view models can be created.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
