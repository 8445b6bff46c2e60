/*
 * Hooks a PassbookFragment into Hilt injection. The first onAttach call, through either overload,
 * wraps the host context with FragmentComponentManager and keeps the wrapper. It then injects the
 * fragment through the ChildInjector cast of generatedComponent(). The contextWrapper and injected
 * fields make this setup run once per instance, and getContext() returns the stored wrapper.
 */
package app.passbook.filter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

public abstract class ChildBaseFragment extends BaseFragment {

    /**
     * Stays null until the first onAttach and is never replaced afterwards, so getContext()
     * returns null before attach.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public ChildBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the call, so injection runs at most once even if this method
            // is reached again. The fragment must be a PassbookFragment or the cast throws
            // ClassCastException.
            injected = true;
            ((ChildInjector) generatedComponent()).inject((PassbookFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment rather than
        // the bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // The stored wrapper still points at the first activity, so attaching to a different one
        // fails here with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == parentActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

}
