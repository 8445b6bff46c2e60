/*
 * Hooks a PassbookDetailsFragment into Hilt injection. It owns a lazily built
 * FragmentComponentManager that generatedComponent() returns results from. Both onAttach overloads
 * funnel into setupContext(), which wraps the host context once and injects through
 * LifecycleInjector. getContext(), the layout inflater and the default ViewModel factory all go
 * through Hilt wrappers, so injection-aware objects are used after attach.
 */
package ui.passbook.details;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.NavigatingBindingFragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class DetailsBaseFragment extends NavigatingBindingFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * {@link ContextWrapper} returned by {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    /**
     * Created on the first generatedComponent() call and shared by every later call. It is
     * volatile for the unlocked read in generatedComponent().
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The fast path skips the lock once the manager exists. The repeated check under
        // componentLock keeps two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component is fetched from the manager on every call rather than stored in this
        // class.
        return componentManager.generatedComponent();
    }

    public DetailsBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which is passed in as the delegate, for ViewModels
        // requested with the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a context wrapped for it, not the raw host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void setupContext() {
        // Only the first call does any work, so calling it from both onAttach overloads is
        // harmless.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                // Set before injecting so the inject call runs at most once. The instance must be
                // a PassbookDetailsFragment or the cast throws ClassCastException.
                injected = true;
                ((LifecycleInjector) generatedComponent()).inject((PassbookDetailsFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // Succeeds on the first attach or a repeat with the same activity. A different activity
        // throws IllegalStateException because the stored wrapper would still point at the old
        // one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == parentActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        setupContext();
    }
}
