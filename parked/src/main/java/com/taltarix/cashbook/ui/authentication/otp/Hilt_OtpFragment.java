/*
 * Base for OtpFragment: it attaches a component-aware context to the fragment and injects the
 * fragment's fields once. Each onAttach overload lazily builds a FragmentContextWrapper into
 * componentContext and then calls inject. The injected flag limits inject to one run through
 * OtpFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * lookups and inflated views resolve against this fragment. The Activity overload also refuses a
 * second attach to a different activity.
 */
package com.taltarix.cashbook.ui.authentication.otp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import preconditions.Preconditions;

public abstract class Hilt_OtpFragment extends BaseFragment {

    /**
     * Built on the first attach, or on the first getContext once a host exists, and kept
     * afterwards. The Activity onAttach reads it to tell a first attach from a repeated one.
     */
    private ContextWrapper componentContext;
    private boolean injected = false;

    public Hilt_OtpFragment(int layoutResID) {
        super(layoutResID);
    }
    private void initializeComponentContext() {
        // Keeping the first wrapper means later attaches never replace it, which is what lets the
        // Activity check compare against the original host.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
        }
    }
    @Override
    public Context getContext() {
        // Returns null only while no host and no wrapper exist; once a wrapper is built it is
        // returned even after the host goes away.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }
    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a later onAttach skips injection; the
            // cast requires the concrete instance to be an OtpFragment.
            injected = true;
            ((OtpFragment_GeneratedInjector) generatedComponent()).injectOtpFragment((OtpFragment) this);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the parent inflater gives views inflated by this fragment a
        // context bound to it.
        return LayoutInflater.from(new FragmentContextWrapper(localInflater, this));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Passes when no wrapper exists yet (first attach) or when f_2.b of the stored wrapper is
        // this same activity instance; any other activity fails checkState with the message below.
        boolean isValid = (wrappedActivity == null) || (f_2.b(wrappedActivity) == activity);
        Preconditions.checkState(
                isValid,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
