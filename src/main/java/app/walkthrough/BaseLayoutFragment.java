/*
 * Hooks a WalkThroughFragment into Hilt injection. The first onAttach, through either overload,
 * stores a FragmentComponentManager context wrapper that getContext() returns. It then injects the
 * fragment through ContainerInjector on the generated component, and the contextWrapper and
 * injected fields stop the work from repeating.
 */
package app.walkthrough;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

public abstract class BaseLayoutFragment extends BaseFragment {

    /**
     * Null until attach and never reassigned afterwards.
     */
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
    public void injectIfNeeded() {
        if (!injected) {
            // The flag goes up before the call, which limits injection to one run. The instance
            // must be a WalkThroughFragment or the cast throws ClassCastException.
            injected = true;
            ((ContainerInjector) generatedComponent()).inject((WalkThroughFragment) this);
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // The wrapper from the first attach is reused, so reattaching to a different activity is
        // rejected here with IllegalStateException.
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
