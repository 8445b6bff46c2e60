/*
 * Declares the one callback that a component uses to fill the injected members of a given
 * EditProfileFragment.
 */
package com.taltarix.cashbook.ui.profile.edit;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
