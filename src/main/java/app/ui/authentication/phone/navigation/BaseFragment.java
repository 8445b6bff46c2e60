/*
 * Hooks a PhoneFragment into Hilt injection. The first onAttach wraps the host context with
 * FragmentComponentManager, stores it for getContext(), and then calls PhoneInjector.inject on the
 * generated component. Both onAttach overloads share the same null-guarded setup, so it runs once
 * per instance whichever one the framework calls.
 */
package app.ui.authentication.phone.navigation;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.authentication.phone.PhoneFragment;

public abstract class BaseFragment extends app.ui.base.BaseFragment {
    /**
     * Null before attach. After the first onAttach it keeps the original wrapper for the life of
     * the instance.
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
            // The flag flips before injecting, so a repeated call skips injection. The cast
            // requires the instance to be a PhoneFragment.
            injected = true;
            ((PhoneInjector) generatedComponent()).inject((PhoneFragment) this);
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
        // A retained fragment reattached to another activity would keep a wrapper for the old one,
        // so that case throws IllegalStateException here.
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
