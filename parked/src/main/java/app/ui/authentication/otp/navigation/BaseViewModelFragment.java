package app.ui.authentication.otp.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.authentication.otp.OTPFragment;

import app.ui.base.BaseFragment;

import r.a.a.c.c.f;

/**
 * Only OTPFragment may extend this, because inject casts this to OTPFragment and the result of b()
 * to OtpInjector.
 */
public abstract class BaseViewModelFragment extends BaseFragment {

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public BaseViewModelFragment(int contentLayoutId) {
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
            ((OtpInjector) b()).inject((OTPFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either onAttach overload may run first. The null check lets only the first one build the
        // wrapper and inject.
        if (contextWrapper == null) {
            contextWrapper = new f(parentContext, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new f(inflater, this));
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // This passes when no wrapper exists yet, or when c() of the wrapper is parentActivity.
        // The message covers a reattach to a different activity.
        e.n.a.a.c.A(
                contextWrapper == null || r.a.a.c.c.e_2.c(contextWrapper) == parentActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        if (contextWrapper == null) {
            contextWrapper = new f(parentContext, this);
            inject();
        }
    }
}
