/*
 * Declares the method that the Hilt generated component uses to inject the add-transaction widget
 * provider.
 */
package e.a.a.widget;

import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider;

public interface AddTransactionWidgetInjector {
  void injectAddTransactionWidget(AddTransactionWidgetProvider addTransactionWidgetProvider);
}
