/*
 * Adds a required UiEvent LiveData to BaseViewModel, with the repository defaulting to null.
 */
package com.taltarix.cashbook.ui.base

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.entities.user.repository.UserRepository
import event.UiEvent

abstract class BaseBottomSheetViewModel(userRepository: UserRepository? = null) : BaseViewModel(userRepository) {
    abstract val event: LiveData<UiEvent>
}
