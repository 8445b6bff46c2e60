package app.component;

import com.taltarix.cashbook.CashbookApp;

/**
 * Injects dependencies into the application.
 */
public interface AppInjector {
  /**
   * Called from AppBase.onCreate before super.onCreate runs.
   */
  void inject(CashbookApp app);
}
