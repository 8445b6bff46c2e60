/*
 * Injects the CancelNotificationReceiver's dependencies through the Hilt receiver component on the
 * first onReceive of each instance. Double-checked locking ensures injection happens once.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltarix.cashbook.notifications.CancelNotificationReceiver;

public abstract class CancelReceiverBase extends BroadcastReceiver {

    /**
     * The flag is volatile, so reading true also guarantees the injection that set it is visible.
     */
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectLock) {
                // Rechecked under the lock, so threads that raced past the first check skip
                // injection.
                if (!injected) {
                    ((CancelReceiverInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).inject((CancelNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
