/*
 * Base class for QuickAddActivity that creates its component manager lazily and injects members
 * once. The constructor registers a listener, and when a context becomes available that listener
 * calls inject(). inject() fetches the component through componentManager(), which builds an
 * ActivityComponentManager at most once. getDefaultViewModelProviderFactory() passes this activity
 * and the parent's factory to sh.a_2.a.
 */
package com.taltarix.cashbook.ui.quickadd;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import uh.b_2;

public abstract class Hilt_QuickAddActivity extends BaseActivity implements b_2 {
  /**
   * Declared volatile so the unlocked first check in componentManager() sees a fully constructed
   * manager that another thread published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_QuickAddActivity() {
    super();
    // Registration happens in the constructor, so it is in place before the activity's context
    // becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Within this class, only componentManager() calls this method, once, while holding the lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes repeated context callbacks inject only once. It is set before the injector
    // call, so a re-entrant call returns at once.
    if (!injected) {
      injected = true;
      ((QuickAddActivity_GeneratedInjector) generatedComponent()).injectQuickAddActivity((QuickAddActivity) this);
    }
  }
}
