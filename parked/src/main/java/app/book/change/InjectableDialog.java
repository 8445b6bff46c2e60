package app.book.change;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.NavigatingBindingFragment;

import i.r.i0;

import r.a.a.c.c.e_2;
import r.a.a.c.c.f;

/**
 * Subclasses must be ChangeBookFragment, because inject casts this to it.
 */
public abstract class InjectableDialog extends NavigatingBindingFragment implements r.a.b.b {
    public InjectableDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Created lazily on first attach
    public ContextWrapper contextWrapper;

    public volatile e_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public Context getContext() {
        // Returns null until inject has built the wrapper on first attach.
        return contextWrapper;
    }

    @Override
    public i0.b getDefaultViewModelProviderFactory() {
        return e.n.a.a.c.Y(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new f(inflater, this));
    }

    /**
     * Only the first call builds the wrapper and injects. Later calls, such as from the other
     * onAttach overload, do nothing.
     */
    public final void inject() {
        if (contextWrapper == null) {
            // Uses super.getContext because this class's own getContext still returns null here.
            Context baseContext = super.getContext();
            contextWrapper = new f(baseContext, this);
            if (!injected) {
                // The flag is set before inject runs, so an inject that throws is not retried.
                injected = true;
                ((DialogInjector) b()).inject((ChangeBookFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already wrapped context must belong to the same activity
        final ContextWrapper wrapper = contextWrapper;
        e.n.a.a.c.A(
                wrapper == null || e_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Runs only after the activity check, so a mismatched second attach never reaches
        // injection.
        inject();
    }
}
