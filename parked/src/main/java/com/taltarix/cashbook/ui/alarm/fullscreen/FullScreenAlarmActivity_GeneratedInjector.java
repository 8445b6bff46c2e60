/*
 * Interface that Hilt_FullScreenAlarmActivity casts its component to, then calls once to inject
 * the activity.
 */
package com.taltarix.cashbook.ui.alarm.fullscreen;

public interface FullScreenAlarmActivity_GeneratedInjector {
  void injectFullScreenAlarmActivity(FullScreenAlarmActivity fullScreenAlarmActivity);
}
