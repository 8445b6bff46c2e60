/*
 * Ties the passbook transaction-details bottom sheet to a Hilt component so that it is injected on
 * attach. The path matches the total-balance dialog: attach wraps the host context, the
 * FragmentComponentManager is built on first use, and inject runs once against
 * PassbookTransactionDetailsFragment. getContext and onGetLayoutInflater return wrappers of that
 * context. The edgeToEdgeEnabled flag is only passed up to BaseBottomSheetFragment.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sh.a_2;

import uh.b_2;

public abstract class Hilt_PassbookTransactionDetailsFragment extends BaseBottomSheetFragment implements b_2 {
    /**
     * Created on the first attach, or on the first getContext call that has a base context, and
     * kept from then on.
     */
    private ContextWrapper componentContext;
    /**
     * volatile lets getComponentManager read it without the lock and still see a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject idempotent, because both onAttach overloads may call it for a single attach.
     */
    private boolean injected = false;

    public Hilt_PassbookTransactionDetailsFragment(int layoutId, boolean edgeToEdgeEnabled) {
        super(layoutId, edgeToEdgeEnabled);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    public b_2 componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // null comes back only while neither a base context nor a wrapper exists. Once the wrapper
        // is built it keeps being returned.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the cast, so if this object is not a
            // PassbookTransactionDetailsFragment, the ClassCastException leaves it marked as
            // injected with nothing injected.
            this.injected = true;
            ((PassbookTransactionDetailsFragment_GeneratedInjector) generatedComponent()).injectPassbookTransactionDetailsFragment((PassbookTransactionDetailsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        l9.a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the parent's inflater on every call, and that wrapper
        // carries this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The inner null check under the lock ensures that only one manager is created even
            // when threads race past the outer check.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
