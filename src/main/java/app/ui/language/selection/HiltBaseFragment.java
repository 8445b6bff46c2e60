/*
 * Hooks a LanguageSelectionFragment into Hilt injection. It builds its own
 * FragmentComponentManager lazily and exposes it through generatedComponent(). Both onAttach
 * overloads call setupContext(), which wraps the host context once and then injects through
 * FragmentInjector. ViewModel creation also goes through a factory wrapped by
 * DefaultViewModelFactories.
 */
package app.ui.language.selection;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BindingFragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends BindingFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * {@link ContextWrapper} returned by {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;

    /**
     * Guards injection inside setupContext() so it happens at most once per instance.
     */
    public boolean injected = false;

    /**
     * The field is volatile so a thread reading it outside the lock sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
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
        // The superclass factory is handed in as the delegate, so ViewModel requests using the
        // default factory pass through the wrapped factory.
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
        // Inflated views get a context wrapped for this fragment rather than the bare host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void setupContext() {
        // The null check makes the first caller, either onAttach overload, do the setup, and later
        // calls do nothing.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The fragment must be a LanguageSelectionFragment or this cast throws
            // ClassCastException.
            if (!injected) {
                injected = true;
                ((FragmentInjector) generatedComponent()).inject((LanguageSelectionFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // A stored wrapper that resolves to a different activity means a second attach elsewhere,
        // which throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == parentActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        setupContext();
    }
}
