/*
 * Declares the inject call that BootReceiverBase makes on the receiver component.
 */
package app.notification;

import com.taltarix.cashbook.notifications.BootReceiver;

public interface BootReceiverInjector {

    void inject(BootReceiver bootReceiver);
}
