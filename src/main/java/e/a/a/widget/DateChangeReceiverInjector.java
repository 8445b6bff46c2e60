/*
 * Declares the method that the Hilt generated component uses to inject the date change receiver.
 */
package e.a.a.widget;

import com.taltarix.cashbook.widgets.DateChangeReceiver;

public interface DateChangeReceiverInjector {
  void injectDateChangeReceiver(DateChangeReceiver dateChangeReceiver);
}
