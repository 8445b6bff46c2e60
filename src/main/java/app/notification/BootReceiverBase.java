/*
 * Injects the BootReceiver's dependencies through the Hilt receiver component on the first
 * onReceive of each instance. Double-checked locking makes concurrent first calls inject only
 * once.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltarix.cashbook.notifications.BootReceiver;

public abstract class BootReceiverBase extends BroadcastReceiver {

    /**
     * The flag is volatile, so a thread that reads true also sees the finished injection.
     */
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectLock) {
                // This second check inside the lock stops a thread that waited on the lock from
                // injecting again.
                if (!injected) {
                    ((BootReceiverInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).inject((BootReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
