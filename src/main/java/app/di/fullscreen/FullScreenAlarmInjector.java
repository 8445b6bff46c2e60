/*
 * Cast target for the Hilt component when injecting a FullScreenAlarmActivity.
 */
package app.di.fullscreen;

import com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmActivity;

public interface FullScreenAlarmInjector {
    void inject(FullScreenAlarmActivity fullScreenAlarmActivity);
}
