package app.hilt.container;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment;

import app.ui.base.LoginRequiredFragment;

/**
 * Hilt base class of {@link HomeContainerFragment}.
 */
public abstract class HomeContainerFragmentBase extends LoginRequiredFragment {

    /**
     * Context wrapped by {@link r.a.a.c.c.f} when the fragment is attached, returned by
     * {@link #getContext()}.
     */
    public ContextWrapper contextWrapper4;

    /**
     * Boolean flag used to check if the fragment has already been injected or not.
     */
    public boolean injected5 = false;

    /**
     * @param contentLayoutId passed on to the superclass
     */
    public HomeContainerFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns only the wrapper, so this is null until the first attach.
     */
    @Override
    public Context getContext() {
        return contextWrapper4;
    }


    /**
     * Inject the fragment with its entry point, once.
     */
    @Override
    public void injectIfNeeded() {
        // The flag is set before injecting, so a throwing or reentrant inject is never retried;
        // the cast throws unless b() returns a HomeContainerInjector.
        if (!injected5) {
          injected5 = true;
          ((HomeContainerInjector) generatedComponent()).injectHomeContainer(
              (HomeContainerFragment) this);
        }
    }

    /**
     * Wraps the base context and injects the fragment on the first attach.
     *
     * @param context     the context the fragment is attached to
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (contextWrapper4 == null) {
            ContextWrapper baseContext = this.contextWrapper;
            contextWrapper4 = FragmentComponentManager.createContextWrapper(baseContext, this);
            injectIfNeeded();
        }
    }

    /**
     * @return an inflater bound to a {@link r.a.a.c.c.f} that wraps the superclass inflater.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedState) {
        final LayoutInflater localInflater = super.onGetLayoutInflater(savedState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }


    /**
     * Fails when attached again to another activity, then wraps and injects as in
     * {@link #onAttach(Context)}.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before wrapping, so a first attach always passes; later ones pass only if FragmentComponentManager.c
        // of the wrapper is this same activity.
        Preconditions.checkState(
            contextWrapper4 == null || FragmentComponentManager.findActivity(contextWrapper4) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        // If both onAttach overloads run for one attach, the second finds the wrapper set and does
        // nothing.
        if (contextWrapper4 == null) {
            ContextWrapper baseContext = this.contextWrapper;
            contextWrapper4 = FragmentComponentManager.createContextWrapper(baseContext, this);
            injectIfNeeded();
        }
    }
}
