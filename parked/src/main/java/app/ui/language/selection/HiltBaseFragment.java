package app.ui.language.selection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BindingFragment;

import i.r.i0;

/**
 * Only LanguageSelectionFragment may extend this. setupContext casts this to it, so any other
 * subclass throws ClassCastException on the first attach.
 */
public abstract class HiltBaseFragment extends BindingFragment implements r.a.b.b {

    /**
     * {@link ContextWrapper} returned by {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    /**
     * The field is volatile so that a thread skipping the lock sees a fully built
     * componentManager. The second null check under componentLock means it is created once.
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

    @Override
    public Context getContext() {
        // This is null until the first onAttach, so code calling getContext before attach gets
        // null.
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
            // is still null at this point.
            Context context = super.getContext();
            contextWrapper = new r.a.a.c.c.f(context, this);
            if (!injected) {
                injected = true;
                ((FragmentInjector) b()).inject((LanguageSelectionFragment) this);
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
