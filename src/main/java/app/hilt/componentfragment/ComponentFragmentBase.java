package app.hilt.componentfragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import app.ui.base.NavigatingBindingFragment;

/**
 * Hilt base class of {@link DownloadReportFragment}; holds its own component manager.
 */
public abstract class ComponentFragmentBase extends NavigatingBindingFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Context wrapped by {@link f} when the fragment is attached, returned by
     * {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;

    /**
     * Boolean flag used to check if the fragment has already been injected or not.
     */
    public boolean injected = false;


    /**
     * Volatile, so a thread that skips the lock in b() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Creates the component manager lazily (double-checked) and returns its component.
     */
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

    /**
     * Assigned only after the superclass constructor returns, so b() must not be reached from that
     * constructor.
     */
    public final Object lock = new Object();

    /**
     * @param contentLayoutId passed on to the superclass
     */
    public ComponentFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns only the wrapper, so this is null until injectOnce runs.
     */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return
                DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wraps the base context and injects the fragment on the first attach.
     *
     * @param context the context the fragment is attached to
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    /**
     * @return an inflater bound to a {@link f} that wraps the superclass inflater.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedState) {
        final LayoutInflater localInflater = super.onGetLayoutInflater(savedState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void injectOnce() {
        if (contextWrapper == null) {
            // super.getContext() is needed here, since getContext() would return the still-null
            // wrapper.
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            // Reached only on the first wrap; the flag is set before injecting, so a throwing
            // inject is not retried.
            if (!injected) {
                injected = true;
                ((ComponentFragmentInjector) generatedComponent()).injectFragmentBase(
                        (DownloadReportFragment) this);

            }
        }

    }


    /**
     * Fails when attached again to another activity, then wraps and injects as in
     * {@link #onAttach(Context)}.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before injectOnce, so a first attach always passes; later ones pass only if
        // FragmentComponentManager.c of the wrapper is this same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        injectOnce();

    }
}
