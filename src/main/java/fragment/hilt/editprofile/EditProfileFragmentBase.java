/*
 * Adds Hilt injection to a login-required fragment. On the first attach it wraps the superclass's
 * contextWrapper into a component context, injects once, and serves that context from getContext
 * and to the layout inflater. The cast for injection requires the subclass to be
 * EditProfileFragment.
 */
package fragment.hilt.editprofile;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltarix.cashbook.ui.profile.edit.EditProfileFragment;

import app.ui.base.LoginRequiredFragment;


public abstract class EditProfileFragmentBase extends LoginRequiredFragment {
  public ContextWrapper componentContext;

  public boolean injected = false;

  public EditProfileFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void injectIfNeeded() {
    // The flag is set before injecting, so a repeated call, including one from the other onAttach
    // overload, injects at most once.
    if (!injected) {
      injected = true;
      ((EditProfileFragmentInjector) generatedComponent()).injectEditProfileFragment((EditProfileFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Null until the first onAttach has run.
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      ContextWrapper contextWrapper = this.contextWrapper;
      componentContext = FragmentComponentManager.createContextWrapper(contextWrapper, this);
      injectIfNeeded();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater makes views inflated for this fragment see the component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A later attach must come from the same activity as the first one; otherwise checkState
    // throws IllegalStateException with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.componentContext == null) {
      ContextWrapper contextWrapper = this.contextWrapper;
      this.componentContext = FragmentComponentManager.createContextWrapper(contextWrapper, this);
      injectIfNeeded();
    }
  }
}
