package app.component;

import android.app.Application;

import com.taltarix.cashbook.CashbookApp;

/**
 * Application base class which provides the generated component used for injection
 */

public abstract class AppBase extends Application implements r.a.b.b {

  public final r.a.a.c.c.c delegate = new r.a.a.c.c.c(new r.a.a.c.c.d() {});

  @Override
  public void onCreate() {
    // b() must return an AppInjector and this must be a CashbookApp, or these casts throw.
    AppInjector injector = (AppInjector) b();
    injector.inject((CashbookApp) this);
    // Injection runs first so injected members are set before base setup.
    super.onCreate();
  }

  @Override
  public final Object b() {
    return delegate.b();
  }
}
