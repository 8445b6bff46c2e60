/*
 * Hooks a WalkThroughContainerFragment into Hilt injection. On the first onAttach it wraps the
 * host context with FragmentComponentManager, keeps that wrapper as the value of getContext(), and
 * injects through WalkThroughInjector. The null-guarded contextWrapper and the injected flag make
 * repeated or overlapping onAttach calls skip setup after the first.
 */
package app.walkthrough;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerFragment;

public abstract class BaseFragment extends app.ui.base.BaseFragment {

    /**
     * Assigned once on the first attach. Until then getContext() returns null.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void injectIfNeeded() {
        if (!injected) {
            // Set ahead of the inject call, so a second call does not inject again. The cast needs
            // a WalkThroughContainerFragment.
            injected = true;
            ((WalkThroughInjector) generatedComponent()).inject((WalkThroughContainerFragment) this);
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
        // Allows a repeat attach only to the activity the stored wrapper already belongs to. Any
        // other activity causes IllegalStateException.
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
