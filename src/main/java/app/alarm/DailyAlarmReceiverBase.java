/*
 * Broadcast receiver base that, on the first broadcast it handles, casts the Hilt component for
 * the incoming context to DailyAlarmReceiverInjector and fills the fields of this
 * DailyAlarmReceiver instance; later broadcasts skip injection.
 */
package app.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltarix.cashbook.ui.alarm.DailyAlarmReceiver;

public abstract class DailyAlarmReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inject only once, even if broadcasts arrive on several threads
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((DailyAlarmReceiverInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).inject((DailyAlarmReceiver) this);
                    // Set only after inject returns, so an injection that throws is attempted
                    // again on the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
