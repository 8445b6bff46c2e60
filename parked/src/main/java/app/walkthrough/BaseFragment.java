package app.walkthrough;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerFragment;

/**
 * Only WalkThroughContainerFragment may extend this, because inject casts this to it and the
 * result of b() to WalkThroughInjector.
 */
public abstract class BaseFragment extends app.ui.base.BaseFragment {

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // This returns null before the first onAttach, and the wrapper of parentContext
        // afterwards.
        return contextWrapper;
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((WalkThroughInjector) b()).inject((WalkThroughContainerFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first onAttach call, of either overload, creates the wrapper and runs inject.
        if (contextWrapper == null) {
            contextWrapper = new r.a.a.c.c.f(parentContext, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new r.a.a.c.c.f(inflater, this));
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // The condition is true before any wrapper exists, so it only constrains later attaches.
        e.n.a.a.c.A(
                contextWrapper == null || r.a.a.c.c.e_2.c(contextWrapper) == parentActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        if (contextWrapper == null) {
            contextWrapper = new r.a.a.c.c.f(parentContext, this);
            inject();
        }
    }

}
