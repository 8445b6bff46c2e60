/*
 * Hooks an OTPFragment into Hilt injection. The first onAttach call, whichever overload runs
 * first, creates a FragmentComponentManager context wrapper and keeps it. It then injects the
 * fragment through OtpInjector. The null check on contextWrapper and the injected flag keep both
 * steps to one run per instance.
 */
package app.ui.authentication.otp.navigation;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.authentication.otp.OTPFragment;

import app.ui.base.BaseFragment;


public abstract class BaseViewModelFragment extends BaseFragment {

    /**
     * Set only by the first onAttach. Before that, getContext() gives null instead of the host
     * context.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public BaseViewModelFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void injectIfNeeded() {
        if (!injected) {
            // Marked first, so a second call is a no-op. A subclass that is not OTPFragment fails
            // this cast with ClassCastException.
            injected = true;
            ((OtpInjector) generatedComponent()).inject((OTPFragment) this);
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
        // The inflater is rebuilt on a fragment-bound wrapper, so inflated views see the
        // injection-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // Passes when nothing is stored yet or when the stored wrapper resolves to this same
        // activity. Otherwise it throws IllegalStateException.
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
