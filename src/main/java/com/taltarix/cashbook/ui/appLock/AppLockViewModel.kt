package com.taltarix.cashbook.ui.appLock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.lock.AppLockDestination
import app.navigation.lock.AppLockEvent
import app.pin.verify.PinMode
import app.tracking.AnalyticsHelper
import app.ui.base.UserViewModel
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository

/**
 * App-lock settings: the lock is on while a PIN is stored. Turning it on sets a PIN, turning it
 * off removes it, and the change button changes it; each goes through the PIN screen.
 */
class AppLockViewModel(
    private val bookRepository: BookRepository,
    @JvmField val preferences: SharedPreferencesHelper,
    userRepository: UserRepository,
    @JvmField val analyticsHelper: AnalyticsHelper
) : UserViewModel(userRepository) {

    /** While set, switch taps are ignored. */
    @JvmField var isBusy = false

    @JvmField
    val lockEnabled = MutableLiveData(!preferences.getPin().isNullOrEmpty())
    @JvmField
    val lockSwitchState: LiveData<Boolean> = lockEnabled

    private val lockEventsMutable = MutableLiveData<AppLockEvent>()
    @JvmField val navigation: MutableLiveData<AppLockEvent> = lockEventsMutable

    /** Called when the screen shows again, after the PIN screen may have changed the PIN. */
    fun refresh() {
        lockEnabled.value = !preferences.getPin().isNullOrEmpty()
    }

    fun onLockSwitchClick() {
        if (isBusy) return
        val mode = if (lockSwitchState.value == true) PinMode.Remove else PinMode.New
        lockEventsMutable.value = AppLockEvent.Navigate(AppLockDestination.EnterCashBookPin(mode))
    }

    fun onChangePinClick() {
        lockEventsMutable.value = AppLockEvent.Navigate(AppLockDestination.EnterCashBookPin(PinMode.Change))
    }
}
