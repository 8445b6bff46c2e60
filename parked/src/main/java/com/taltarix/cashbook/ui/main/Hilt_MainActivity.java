/*
 * Wires MainActivity into Hilt. The constructor registers a context-available listener that calls
 * inject. inject fetches the component from a lazily created ActivityComponentManager, casts it to
 * MainActivity_GeneratedInjector and injects the concrete MainActivity. The injected flag keeps
 * this to a single run.
 */
package com.taltarix.cashbook.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_MainActivity extends BaseActivity implements uh.b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, before any context exists, so the listener is in place when
    // one arrives.
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_().generatedComponent();
  }

  public final ActivityComponentManager componentManager_() {
    // Double-checked: no lock once the manager exists, and the inner check keeps two threads from
    // both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public uh.b_2 componentManager() {
    return componentManager_();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a repeated callback does not inject twice.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
