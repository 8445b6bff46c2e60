package com.taltarix.cashbook.ui.imageselection

import androidx.lifecycle.MutableLiveData
import app.ui.base.UserViewModel
import com.taltarix.cashbook.data.user.repository.UserRepository

/**
 * The image picker sheet: the line it shows over its options (its title, then what it is doing).
 */
class ImageSelectionFragmentVM(userRepository: UserRepository) : UserViewModel(userRepository) {

    @JvmField
    val statusMessage = MutableLiveData<String>()
}
