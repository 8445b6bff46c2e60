/*
 * Declares the method that the Hilt generated component uses to inject an edit profile fragment.
 */
package fragment.hilt.editprofile;

import com.taltarix.cashbook.ui.profile.edit.EditProfileFragment;

public interface EditProfileFragmentInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
