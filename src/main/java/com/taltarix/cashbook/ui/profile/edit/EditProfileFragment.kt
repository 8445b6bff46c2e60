/*
 * Shows the profile editing screen and turns the view model's results into UI actions. A PickImage
 * result opens an image selection dialog under the key "EditProfileImagePicker". The dialog's
 * answer comes back through the result listener under that same key and is passed to
 * saveBusinessImage. That save then posts an Undo result, which shows a toast with an undo button.
 */
package com.taltarix.cashbook.ui.profile.edit

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.databinding.EditProfileBinding
import app.imageselection.ImageSelectionFragment
import app.ui.base.BaseViewModel
import app.ui.base.UserViewModel
import com.taltarix.cashbook.ui.utils.extensions.showDialogFragment
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import fragment.hilt.editprofile.EditProfileFragmentBase
import fragment.hilt.editprofile.UndoAction

@AndroidEntryPoint
class EditProfileFragment : EditProfileFragmentBase(R.layout.fragment_edit_profile) {

    override val viewModel: EditProfileViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as EditProfileBinding).setViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so the listener exists whenever the
        // picker returns. The key must match the one passed to ImageSelectionFragment.newInstance.
        setFragmentResultListener("EditProfileImagePicker") { key, bundle ->
            bundle.getString("ImageUri")?.let {
                viewModel.saveBusinessImage(it)
            }
            // If a bundle has both an ImageUri and DeleteImage set, the image is saved and then
            // cleared, ending as the empty string.
            if (bundle.getBoolean("DeleteImage")) {
                viewModel.saveBusinessImage("")
            }
        }
    }

    override fun onViewReady() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is UndoAction.Undo -> {
                    (activity as? MainActivity)?.showToastWithAction(
                        it.title,
                        R.string.undo,
                        it.toastAction
                    )
                }
                is UndoAction.PickImage -> {
                    // The last argument is true only when a business image URL is currently set
                    // and non-empty.
                    showDialogFragment(
                        ImageSelectionFragment.newInstance(
                            "EditProfileImagePicker",
                            getString(R.string.edit_profile_select_photo),
                            !viewModel.businessImageUrl.value.isNullOrEmpty()
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Returns the same view model instance, typed as UserViewModel.
     */
    fun getUserViewModel(): UserViewModel = viewModel
}
