package com.taltarix.cashbook.ui.enterCashbookPin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.login.firebase.FirebaseOtpSender
import app.pin.verify.PinAction
import app.pin.verify.PinError
import app.pin.verify.PinMode
import app.tracking.AnalyticsHelper
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The 4-digit PIN screen in its four modes (new, remove, change, verify). A stored PIN is asked
 * for with [MAX_ATTEMPTS] tries; after the last wrong try the pad is locked for
 * [LOCK_OUT_SECONDS] seconds and the tries start again.
 */
class EnterCashbookPinViewModel(
    private val bookRepository: BookRepository,
    userRepository: UserRepository,
    val otpSender: FirebaseOtpSender,
    val pinRepository: SharedPreferencesHelper,
    val analyticsHelper: AnalyticsHelper
) : BaseViewModel(userRepository) {

    companion object {
        const val MAX_ATTEMPTS = 4
        const val LOCK_OUT_SECONDS = 60
    }

    @JvmField val preferences: SharedPreferencesHelper = pinRepository
    @JvmField val analytics: AnalyticsHelper = analyticsHelper
    val trackingContext get() = surveyStateListener

    /** False until [start] has set the screen up. */
    var started = false
    var mode: PinMode = PinMode.Verify
    /** The PIN the next entry must equal: the stored one, or the first entry of a new PIN. */
    var pendingPin: String? = null
    /** Tries left before the lock-out. */
    var pinStep = MAX_ATTEMPTS
    /** True when the lock is being turned on, false when an existing PIN is changed. */
    var isSettingUpLock = true

    @JvmField val promptResource = MutableLiveData(R.string.fragment_enter_cashbook_pin_title)
    @JvmField val pinState = MutableLiveData<PinError>(PinError.Idle)
    /** The forgot-PIN button shows while a stored PIN is asked for. */
    @JvmField val inputEnabled = MutableLiveData(true)
    @JvmField val showLockView = MutableLiveData(true)
    @JvmField val pinActions = MutableLiveData<PinAction>()
    @JvmField val navigation = MutableLiveData<Any>()

    @JvmField val subtitle: LiveData<Int> = promptResource
    @JvmField val pinErrorMessage: LiveData<PinError> = pinState
    /** True asks the pad to clear what was typed. */
    @JvmField val pinResetMessage: LiveData<Boolean> = isLoading
    @JvmField val showPinBtn: LiveData<Boolean> = inputEnabled

    val userInfo: JSONObject
        get() = JSONObject()
            .put("business/shop_name", pinRepository.bookIdValue)
            .put("user_name", pinRepository.getUserId())

    private var lockOutJob: Job? = null

    /** Sets the screen up for the mode the navigation argument carries. */
    fun start(mode: PinMode) {
        started = true
        this.mode = mode
        pinStep = MAX_ATTEMPTS
        if (mode == PinMode.New) {
            pendingPin = null
            isSettingUpLock = true
            promptResource.value = R.string.enter_new_cashbook_pin
            inputEnabled.value = false
        } else {
            pendingPin = pinRepository.getPin()
            promptResource.value = R.string.fragment_enter_cashbook_pin_title
            inputEnabled.value = true
        }
    }

    /** A wrong PIN with tries left: one try fewer. */
    fun onWrongPin() {
        pinStep--
        isLoading.value = true
        pinState.value = PinError.AttemptsError(pinStep)
    }

    /** A wrong PIN on the last try: the pad locks and counts down, then the tries start again. */
    fun onFirstWrongPin() {
        isLoading.value = true
        showLockView.value = false
        lockOutJob?.cancel()
        lockOutJob = viewModelScope.launch {
            for (secondsLeft in LOCK_OUT_SECONDS downTo 1) {
                pinState.value = PinError.TimerError(secondsLeft)
                delay(1000)
            }
            pinStep = MAX_ATTEMPTS
            pinState.value = PinError.Idle
            showLockView.value = true
        }
    }

    fun finishPinFlow() {
        pinState.value = PinError.Idle
        pinActions.value = PinAction.Dismiss()
    }
}
