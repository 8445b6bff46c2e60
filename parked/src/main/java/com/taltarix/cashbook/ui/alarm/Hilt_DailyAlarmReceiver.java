/*
 * Base class for DailyAlarmReceiver that injects its dependencies when a broadcast arrives:
 * onReceive calls inject, which casts the component from
 * ComponentManager.generatedComponent(context) to DailyAlarmReceiver_GeneratedInjector and passes
 * this object to it. A subclass overriding onReceive has to call super.onReceive for its fields to
 * be set.
 */
package com.taltarix.cashbook.ui.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import components.ComponentManager;

public abstract class Hilt_DailyAlarmReceiver extends BroadcastReceiver {
  private final boolean onReceiveBytecodeInjectionMarker = false;

  /**
   * volatile makes the true value written inside the lock visible to threads that read it outside
   * the lock.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  // Double-checked locking so members are injected only once.
  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((DailyAlarmReceiver_GeneratedInjector) ComponentManager.generatedComponent(context))
                  .injectDailyAlarmReceiver((DailyAlarmReceiver) this);
          injected = true;
        }
      }
    }
  }
}
