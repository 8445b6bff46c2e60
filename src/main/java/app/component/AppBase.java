/*
 * Application base that builds the app-wide ApplicationComponent through a Hilt
 * ApplicationComponentManager and injects the app with it at startup.
 */
package app.component;

import android.app.Application;

import com.taltarix.cashbook.CashbookApp;
import com.taltarix.cashbook.data.di.ApplicationModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Application base class which provides the generated component used for injection
 */

public abstract class AppBase extends Application implements GeneratedComponentManager<Object> {

  /**
   * The supplier creates the component from an application-context module bound to this app and a
   * new ApplicationModule. The manager calls it when the component is first requested.
   */
  public final ApplicationComponentManager delegate = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new ApplicationComponent(new ApplicationContextModule(AppBase.this), new ApplicationModule());
    }
  });

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so injected fields are already set when the
    // superclass startup runs. The cast throws ClassCastException for any subclass that is not a
    // CashbookApp.
    AppInjector injector = (AppInjector) generatedComponent();
    injector.inject((CashbookApp) this);
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return delegate.generatedComponent();
  }
}
