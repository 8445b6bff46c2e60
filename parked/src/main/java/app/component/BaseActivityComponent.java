package app.component;

import app.di.fullscreen.FullScreenAlarmInjector;
import app.di.main.MainActivityInjector;
import r.a.a.c.b.a;

/**
 * Component to combine all activity injectors
 */
public abstract class BaseActivityComponent implements MainActivityInjector, a, r.a.a.c.c.e_2.a, r.a.b.a, FullScreenAlarmInjector {
}
