/*
 * Adds dependency injection to a BaseActivity subclass. The constructor registers a listener whose
 * callback calls inject(). inject() casts the component from the lazily built
 * ActivityComponentManager to FullScreenAlarmActivity_GeneratedInjector and injects this activity.
 * The injected flag keeps this to one injection even if the callback fires again.
 */
package com.taltarix.cashbook.ui.alarm.fullscreen;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseActivity;

import uh.b_2;

public abstract class Hilt_FullScreenAlarmActivity extends BaseActivity implements b_2 {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_FullScreenAlarmActivity() {
    // Registering in the constructor puts the listener in place before the framework can make the
    // context available, so the callback cannot be missed.
    _initHiltInternal();
  }

  // Injects as soon as the activity's context becomes available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: the lock is taken only while the manager is
    // still null, and the inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Flag set before the injector call, so repeated context callbacks do not inject twice.
      injected = true;
      FullScreenAlarmActivity_GeneratedInjector injector = (FullScreenAlarmActivity_GeneratedInjector) generatedComponent();
      // Works only when this object is a FullScreenAlarmActivity; any other subclass throws
      // ClassCastException.
      FullScreenAlarmActivity activity = (FullScreenAlarmActivity) this;
      injector.injectFullScreenAlarmActivity(activity);
    }
  }

  // Wraps the default factory so that Hilt view models can be created.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
