/*
 * Declares the inject call that CancelReceiverBase makes on the receiver component.
 */
package app.notification;

import com.taltarix.cashbook.notifications.CancelNotificationReceiver;

public interface CancelReceiverInjector {

    void inject(CancelNotificationReceiver cancelNotificationReceiver);
}
