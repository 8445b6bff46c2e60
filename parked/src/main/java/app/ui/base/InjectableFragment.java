package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import i.r.i0;

import r.a.a.c.c.e_2;
import r.a.a.c.c.f;

/**
 * Subclasses must be BaseFragment, because injectIfNeeded casts this to it.
 */
public abstract class InjectableFragment extends Fragment
        implements r.a.b.b {

    // Created lazily on first attach
    public ContextWrapper contextWrapper;

    public volatile e_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public InjectableFragment() {
        super();
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    /**
     * Injects at most once per instance. The flag is set before the call, so an inject that throws
     * is not retried.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) b()).inject((BaseFragment) this);
        }
    }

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

    /**
     * Returns the wrapper, not the host context, and returns null until onAttach has built it.
     */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public i0.b getDefaultViewModelProviderFactory() {
        return e.n.a.a.c.Y(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads may run for one attach. The null check limits wrapping and
        // injection to whichever runs first.
        if (contextWrapper == null) {
            // Uses super.getContext because this class's own getContext returns the wrapper, which
            // is still null here.
            Context baseContext = super.getContext();
            contextWrapper = new f(baseContext, this);
            injectIfNeeded();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new f(inflater, this));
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
        // Same first-attach guard as the Context overload, run after the activity check above.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = new f(baseContext, this);
            injectIfNeeded();
        }
    }
}
