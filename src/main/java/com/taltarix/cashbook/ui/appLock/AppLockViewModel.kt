package com.taltarix.cashbook.ui.appLock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.lock.AppLockEvent
import app.tracking.AnalyticsHelper
import app.ui.base.UserViewModel
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository

/**
 * The app-lock setting: whether a PIN guards the app, and the way to set, change or remove it.
 */
class AppLockViewModel(
    bookRepository: BookRepository,
    @JvmField val preferences: SharedPreferencesHelper,
    userRepository: UserRepository,
    @JvmField val analyticsHelper: AnalyticsHelper
) : UserViewModel(userRepository) {

    /** Set while a PIN screen opened from here is still in progress, so the switch ignores taps. */
    @JvmField
    var isBusy = false

    private val pinSet = MutableLiveData(!bookRepository.getPin().isNullOrBlank())

    @JvmField
    val lockEnabled: LiveData<Boolean> = pinSet

    @JvmField
    val lockSwitchState: LiveData<Boolean> = pinSet

    /** The PIN screen to open, in the mode the tapped control asks for. */
    @JvmField
    val navigation = MutableLiveData<AppLockEvent>()
}
