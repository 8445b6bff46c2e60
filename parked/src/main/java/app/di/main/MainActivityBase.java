package app.di.main;

import android.os.Bundle;

import app.ui.base.BaseActivity;

import com.taltarix.cashbook.ui.main.MainActivity;

import i.r.i0;

import r.a.a.c.c.a;

/**
 * Subclasses must be MainActivity, because onCreate casts this to that type before injecting.
 */
public abstract class MainActivityBase extends BaseActivity
        implements r.a.b.b {

    @Override
    public i0.b getDefaultViewModelProviderFactory() {
        return e.n.a.a.c.V(this);
    }

    public volatile a componentManager;

    public final Object lock = new Object();

    @Override
    public final Object b() {
        // Create the component manager once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new a(this);
                }
            }
        }
        return componentManager.b();
    }

    /**
     * Not volatile: it is read and written only in onCreate.
     */
    public boolean injected = false;

    @Override
    public void onCreate(Bundle savedInstance) {
        // Injection runs before super.onCreate, so injected fields are set before the inherited
        // creation code runs.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) b()).inject((MainActivity) this);
        }
        super.onCreate(savedInstance);
    }
}
