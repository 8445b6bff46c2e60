package com.taltarix.cashbook.ui.imageselection

import androidx.lifecycle.MutableLiveData
import app.ui.base.UserViewModel
import com.taltarix.cashbook.data.user.repository.UserRepository

/**
 * Model of the photo chooser sheet. The status line shows the title its caller gives; the user
 * repository records the camera permission as seen.
 */
class ImageSelectionFragmentVM(userRepository: UserRepository) : UserViewModel(userRepository) {
    @JvmField val statusMessage = MutableLiveData<String>()
}
