/*
 * Injects the widget provider through Hilt on the first broadcast it receives, then passes each
 * broadcast on to AppWidgetProvider's own handling.
 */
package e.a.a.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider;

public abstract class AddTransactionWidgetProviderBase extends AppWidgetProvider {
  public final Object componentManagerLock = new Object();

  public volatile boolean injected = false;

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // The volatile read skips the lock once injection is done, and the recheck under the lock
    // keeps two racing broadcasts from injecting twice.
    if (!injected) {
      synchronized (componentManagerLock) {
        if (!injected) {
          ((AddTransactionWidgetInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).injectAddTransactionWidget((AddTransactionWidgetProvider) this);
          injected = true;
        }
      }
    }
    super.onReceive(context, intent);
  }
}
