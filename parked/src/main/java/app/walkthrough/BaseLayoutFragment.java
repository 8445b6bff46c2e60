package app.walkthrough;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

/**
 * Only WalkThroughFragment may extend this, because inject casts this to it and the result of b()
 * to ContainerInjector.
 */
public abstract class BaseLayoutFragment extends BaseFragment {

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public BaseLayoutFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void inject() {
        // The flag is set before the call, so a reentrant inject from inside it does nothing.
        if (!injected) {
            injected = true;
            ((ContainerInjector) b()).inject((WalkThroughFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // This passes before the first wrapper exists, or when c() of the wrapper is
        // parentActivity.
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
