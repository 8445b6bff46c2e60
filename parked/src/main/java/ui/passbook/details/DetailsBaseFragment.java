package ui.passbook.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.NavigatingBindingFragment;

import i.r.i0;

/**
 * Only PassbookDetailsFragment may extend this, because setupContext casts this to it and the
 * result of b() to LifecycleInjector.
 */
public abstract class DetailsBaseFragment extends NavigatingBindingFragment implements r.a.b.b {

    /**
     * {@link ContextWrapper} returned by {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    /**
     * The volatile field plus the second null check inside componentLock give one
     * componentManager, seen fully constructed by every thread.
     */
    public volatile r.a.a.c.c.e_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new r.a.a.c.c.e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    public DetailsBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public Context getContext() {
        // This is null until setupContext runs from onAttach.
        return contextWrapper;
    }

    @Override
    public i0.b getDefaultViewModelProviderFactory() {
        return e.n.a.a.c.Y(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new r.a.a.c.c.f(inflater, this));
    }

    public final void setupContext() {
        if (contextWrapper == null) {
            // This calls super.getContext because the override here returns contextWrapper, which
            // is still null.
            Context context = super.getContext();
            contextWrapper = new r.a.a.c.c.f(context, this);
            if (!injected) {
                // The flag is set before inject runs, so a reentrant call cannot inject twice.
                injected = true;
                ((LifecycleInjector) b()).inject((PassbookDetailsFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        e.n.a.a.c.A(
                contextWrapper == null || r.a.a.c.c.e_2.c(contextWrapper) == parentActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        setupContext();
    }
}
