package com.taltarix.cashbook.ui.enterCashbookPin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.login.firebase.OtpSender
import app.pin.verify.PinAction
import app.pin.verify.PinError
import app.pin.verify.PinMode
import app.tracking.AnalyticsHelper
import app.ui.base.UserViewModel
import app.ui.pin.navigation.ForgotPinDestination
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository
import org.json.JSONObject

/**
 * The PIN keypad: setting a new PIN (entered twice), changing, removing or checking the one saved.
 * PinEntryHandler takes each entered PIN and drives this model; three wrong entries lock the pad.
 */
class EnterCashbookPinViewModel(
    val pinRepository: BookRepository,
    userRepository: UserRepository,
    val otpSender: OtpSender,
    @JvmField val preferences: SharedPreferencesHelper,
    @JvmField val analytics: AnalyticsHelper
) : UserViewModel(userRepository) {

    val analyticsHelper: AnalyticsHelper get() = analytics

    var mode: PinMode = PinMode.Verify
        set(value) {
            field = value
            // A new PIN starts empty; every other mode compares entries with the saved PIN
            pendingPin = if (value == PinMode.New) null else pinRepository.getPin()
            promptResource.value = if (value == PinMode.New) R.string.enter_new_cashbook_pin else R.string.enter_cashbook_pin
        }

    /** The first entry of a new PIN, or the saved PIN the entries are checked against. */
    var pendingPin: String? = pinRepository.getPin()
    var isSettingUpLock = pinRepository.getPin().isNullOrBlank()
    var pinStep = 1

    val promptResource = MutableLiveData(R.string.enter_cashbook_pin)
    val pinState = MutableLiveData<PinError>(PinError.Idle)
    val inputEnabled = MutableLiveData(true)
    val pinActions = MutableLiveData<PinAction>()

    @JvmField val subtitle: LiveData<Int> = promptResource
    @JvmField val pinErrorMessage: LiveData<PinError> = pinState
    @JvmField val pinResetMessage: LiveData<Boolean> = MutableLiveData(false)
    @JvmField val showLockView: LiveData<Boolean> = inputEnabled
    @JvmField val showPinBtn = MutableLiveData(false)
    @JvmField val navigation = MutableLiveData<ForgotPinDestination>()

    /** The book and user the analytics events name. */
    val userInfo: JSONObject
        get() = JSONObject()
            .put("business/shop_name", preferences.bookIdValue)
            .put("user_name", preferences.getUserId())

    private var wrongEntries = 0

    fun finishPinFlow() {
        pinActions.value = PinAction.Dismiss()
    }

    /** The first wrong entry counts as the first of three attempts. */
    fun onFirstWrongPin() {
        wrongEntries = 1
        pinStep = 2
        pinState.value = PinError.AttemptsError(MAX_ATTEMPTS - wrongEntries)
    }

    fun onWrongPin() {
        wrongEntries++
        if (wrongEntries >= MAX_ATTEMPTS) {
            // Out of attempts: the pad closes and the way out is the forgotten-PIN login
            inputEnabled.value = false
            showPinBtn.value = true
            pinState.value = PinError.TimerError(0)
        } else {
            pinState.value = PinError.AttemptsError(MAX_ATTEMPTS - wrongEntries)
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
