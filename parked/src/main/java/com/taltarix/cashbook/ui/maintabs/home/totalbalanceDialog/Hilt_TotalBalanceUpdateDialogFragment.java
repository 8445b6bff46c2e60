/*
 * Hooks the total-balance dialog into a Hilt component so that its dependencies are injected as it
 * attaches. Either onAttach overload wraps the host context, builds the FragmentComponentManager
 * if there is none yet, and then injects the concrete TotalBalanceUpdateDialogFragment once. The
 * component manager is shared by generatedComponent, componentManager and inject. getContext and
 * onGetLayoutInflater return wrapped contexts, so code that uses them gets the wrapper rather than
 * the raw host context.
 */
package com.taltarix.cashbook.ui.maintabs.home.totalbalanceDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sh.a_2;

import uh.b_2;

public abstract class Hilt_TotalBalanceUpdateDialogFragment extends BaseDialogFragment implements b_2 {
    /**
     * Built once, on the first attach or the first getContext call that has a base context, and
     * reused after that.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so that the unlocked null check in getComponentManager sees a fully built manager
     * that another thread stored.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set to true once inject has run, so the body of inject runs only once however many times the
     * two onAttach overloads call it.
     */
    private boolean injected = false;

    public Hilt_TotalBalanceUpdateDialogFragment(int layoutId) {
        super(layoutId);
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
        // Before attach both values are null, so null is returned. Once the wrapper exists it is
        // returned even if the base context later goes away.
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
            // The flag is set before the component is cast, so a failed cast or failed injection
            // still leaves the fragment marked as injected. The cast succeeds only when this
            // object is a TotalBalanceUpdateDialogFragment.
            this.injected = true;
            ((TotalBalanceUpdateDialogFragment_GeneratedInjector) generatedComponent()).injectTotalBalanceUpdateDialogFragment((TotalBalanceUpdateDialogFragment) this);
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
        // Each call builds a fresh wrapper around the inflater from super, so inflation uses this
        // fragment's wrapped context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the second null check stops two threads that both passed the
            // first check from each creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
