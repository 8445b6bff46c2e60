/*
 * Base for BookNameEditFragment that connects it to Hilt. On attach it wraps the host context,
 * then injects the fragment's fields once through SheetInjector. One lazily created component
 * manager serves injection, the context wrapper and the layout inflater. getContext returns the
 * wrapper instead of the host context, so it is null until the first attach. The concrete instance
 * must be a BookNameEditFragment, or the cast in inject fails.
 */
package app.di.sheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.NavigatingBindingFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableSheet extends NavigatingBindingFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public InjectableSheet(int contentLayoutId) {
        super(contentLayoutId);
    }
    // Created lazily on first attach
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly built manager
     * written by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set before the inject call, so an injection that throws is not retried; the wrapper is
     * already set at that point anyway.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context for this fragment, so views it inflates can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        if (contextWrapper == null) {
            // super.getContext is the host context; the override above would return the still-null
            // wrapper. Both onAttach overloads call inject, and only the first one to run passes
            // the null check.
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            if (!injected) {
                injected = true;
                ((SheetInjector) generatedComponent()).inject((BookNameEditFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already wrapped context must belong to the same activity
        final ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        inject();
    }
}
