package app.ui.authentication.phone.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.authentication.phone.PhoneFragment;

/**
 * Only PhoneFragment may extend this, because inject casts this to PhoneFragment and the result of
 * b() to PhoneInjector.
 */
public abstract class BaseFragment extends app.ui.base.BaseFragment {
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((PhoneInjector) b()).inject((PhoneFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This guard is shared with the Activity overload, so whichever runs first wraps
        // parentContext and injects once.
        if (contextWrapper == null) {
            contextWrapper = new r.a.a.c.c.f(parentContext, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new r.a.a.c.c.f(inflater, this));
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // This passes if no wrapper exists yet. Otherwise c() of the wrapper must be
        // parentActivity.
        e.n.a.a.c.A(
                contextWrapper == null || r.a.a.c.c.e_2.c(contextWrapper) == parentActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        if (contextWrapper == null) {
            contextWrapper = new r.a.a.c.c.f(parentContext, this);
            inject();
        }
    }
}
