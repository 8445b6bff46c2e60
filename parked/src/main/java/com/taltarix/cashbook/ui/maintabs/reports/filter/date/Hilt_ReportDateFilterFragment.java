/*
 * Gives ReportDateFilterFragment its dependency injection. Context and layout inflater are both
 * wrapped in ViewComponentManager.FragmentContextWrapper tied to this fragment. A single
 * FragmentComponentManager is created lazily and shared by componentManager and
 * generatedComponent. Each onAttach path first ensures the wrapped context exists, then calls
 * inject, which casts the component to ReportDateFilterFragment_GeneratedInjector and passes this
 * fragment in. The wrapper and manager, once set, stay for the life of the instance.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.date;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import sh.a_2;

public abstract class Hilt_ReportDateFilterFragment extends BaseBottomSheetFragment implements uh.b_2 {
    private ContextWrapper componentContext;
    /**
     * Read without locking on the fast path, so volatile is needed for safe publication of the
     * manager built under componentManagerLock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * One-shot flag: the first inject call wins and later ones do nothing.
     */
    private boolean injected = false;

    public Hilt_ReportDateFilterFragment(int layoutId, boolean fullScreen) {
        super(layoutId, fullScreen);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public uh.b_2 componentManager() {
        return lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only while neither the superclass context nor a stored wrapper is
        // available; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Flipping the flag first means a second onAttach, or an exception from the injector,
            // never causes a second injection attempt.
            injected = true;
            ((ReportDateFilterFragment_GeneratedInjector) generatedComponent()).injectReportDateFilterFragment((ReportDateFilterFragment) this);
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The fragment's own inflater is rewrapped so inflated views see a context bound to this
        // fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    // Creates the component manager once, using double-checked locking.
    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = componentContext;
        // Passes a boolean that is true if no wrapper exists yet or if the wrapper's activity
        // equals the one being attached, together with the message text.
        l9.a_2.f((currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
