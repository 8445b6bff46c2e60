/*
 * Base for CreateBookFragment that layers its own context wrapper over the inherited
 * contextWrapper and injects through CreateBookInjector instead of the inherited injector. Both
 * onAttach overloads build the wrapper only while it is still null and then call injectIfNeeded,
 * so whichever runs first does the work. getContext returns this wrapper, so it is null before
 * attach.
 */
package app.book.create;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.book.create.CreateBookFragment;

import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class CreateBookFragmentBase extends BaseFragment {
    public CreateBookFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Created lazily on first attach, wrapping the inherited context
    public ContextWrapper fragmentContextWrapper;

    /**
     * Own one-shot flag, separate from any inherited flag; it is set before the inject call, so a
     * failing injection is not retried.
     */
    public boolean fragmentInjected = false;

    @Override
    public Context getContext() {
        return fragmentContextWrapper;
    }

    /**
     * Overrides the inherited hook so injection goes through CreateBookInjector; the cast fails
     * unless the instance is a CreateBookFragment.
     */
    @Override
    public void injectIfNeeded() {
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((CreateBookInjector) generatedComponent()).inject((CreateBookFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (fragmentContextWrapper == null) {
            // Read after super.onAttach returns, so it holds whatever the superclass set during
            // attach.
            ContextWrapper baseContext = this.contextWrapper;
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            injectIfNeeded();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already wrapped context must belong to the same activity
        final ContextWrapper wrapper = fragmentContextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        if (fragmentContextWrapper == null) {
            ContextWrapper baseContext = this.contextWrapper;
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            injectIfNeeded();
        }
    }
}
