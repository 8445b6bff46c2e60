/*
 * Injects the date change receiver through Hilt the first time onReceive runs, with the same
 * once-only locking as the widget provider base. The cast requires this object to be a
 * DateChangeReceiver.
 */
package e.a.a.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltarix.cashbook.widgets.DateChangeReceiver;

public abstract class DateChangeReceiverBase extends BroadcastReceiver {
  public final Object componentManagerLock = new Object();

  public volatile boolean injected = false;

  @Override
  public void onReceive(final Context context, final Intent intent) {
    if (!injected) {
      synchronized (componentManagerLock) {
        if (!injected) {
          ((DateChangeReceiverInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).injectDateChangeReceiver((DateChangeReceiver) this);
          // The flag is set only after injection returns, so a failed injection is tried again on
          // the next broadcast.
          injected = true;
        }
      }
    }
  }
}
