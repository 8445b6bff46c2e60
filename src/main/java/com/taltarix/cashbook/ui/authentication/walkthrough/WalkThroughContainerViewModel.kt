/*
 * Holds the walkthrough state and carries out the Truecaller login for
 * WalkThroughContainerFragment. Results are published through two LiveData pairs: one for
 * navigation events and one for Truecaller failures. Each instance makes one random nonce, which
 * is shared by the attestation call, the SDK verification request and the server check.
 * TruecallerCallback turns SDK results into those events. A successful profile is verified on the
 * IO dispatcher and leads to StateSuccess, and any other outcome becomes VERIFICATION_ERROR.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tracking.AnalyticsHelper
import app.login.event.TruecallerLoginEvent
import app.auth.truecaller.TruecallerError
import app.walkthrough.WalkThroughEvent
import app.ui.base.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.user.repository.UserRepository
import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerFragment.Companion.DEFAULT_INDEX
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class WalkThroughContainerViewModel @ViewModelInject constructor(
    val sharedPreferencesHelper: SharedPreferencesHelper,
    override val userRepository: UserRepository,
    val analyticsHelper: AnalyticsHelper,
    syncWorkManager: SyncWorkManager
) : BaseViewModel() {
    /**
     * selectedIndex starts at DEFAULT_INDEX (0), which onLanguageChanged uses to tell the first
     * page from the second.
     */
    @JvmField var selectedIndex = MutableLiveData(DEFAULT_INDEX)

    val errorState = MutableLiveData<TruecallerLoginEvent.Failure>()
    /**
     * Each mutable field is exposed read-only through its LiveData partner, and the fragment
     * observes only that read-only side.
     */
    val errorStateData: LiveData<TruecallerLoginEvent.Failure> = errorState

    val navigationEvents = MutableLiveData<WalkThroughEvent>()
    val navigation: LiveData<WalkThroughEvent> = navigationEvents

    @JvmField val language: LiveData<Language> = sharedPreferencesHelper.language

    init {
        // A sync of type AB is queued as soon as the view model is created.
        syncWorkManager.enqueueSync(SyncType.AB)
    }

    /**
     * The nonce is generated once per instance, so a retry within the same view model reuses the
     * same value.
     */
    val nonce: String = UUID.randomUUID().toString()
    val callback = TruecallerCallback(this)

    fun callTrueB(){
        userRepository.getSafetyNetAttestation(nonce.toByteArray())
    }

    /**
     * true posts StateEmpty, which moves to page 0, and false posts StateFailure, which moves to
     * page 1.
     */
    fun navigateAfterTruecaller(isTruecallerSupported: Boolean) {
        if (isTruecallerSupported) {
            navigationEvents.value = WalkThroughEvent.StateEmpty()
        } else {
            navigationEvents.value = WalkThroughEvent.StateFailure()
        }
    }

    fun onLanguageChanged() {
        if (selectedIndex.value == DEFAULT_INDEX) {
            analyticsHelper.sendEvent("CBTutorialFirstLanguageChange")
        } else {
            analyticsHelper.sendEvent("CBTutorialSecondLanguageChange")
        }
        // Every language change reopens the language picker through StateRetry.
        navigationEvents.value = WalkThroughEvent.StateRetry()
    }

    class TruecallerCallback(
        private val model: WalkThroughContainerViewModel
    ) : ITrueCallback {
        override fun onFailureProfileShared(tre: TrueError) {
            val errorType = tre.errorType
            val reason = try {
                // last picks the final enum entry whose message equals the SDK error type. If
                // nothing matches, last throws NoSuchElementException, which the catch below
                // records before falling back to UNKNOWN_ERROR.
                TruecallerError.values().last { it.message == errorType }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(errorType.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
                TruecallerError.UNKNOWN_ERROR
            }
            model.errorState.value = TruecallerLoginEvent.Failure(reason)
        }

        override fun onSuccessProfileShared(profile: TrueProfile) {
            model.analyticsHelper.sendEvent("CBTruecallerPhoneNumberClick")
            model.viewModelScope.launch {
                // setValue runs on the main thread here, since viewModelScope launches on Main.
                // Inside the IO block, postValue must be used instead.
                model.navigationEvents.value = WalkThroughEvent.ShowLoading(true)
                withContext(Dispatchers.IO) {
                    val outcome =
                        model.userRepository.verifyTruecallerLogin(profile, model.nonce)
                    model.navigationEvents.postValue(WalkThroughEvent.ShowLoading(false))
                    if (outcome is Outcome.Success) {
                        model.navigationEvents.postValue(WalkThroughEvent.StateSuccess())
                    } else {
                        // Any outcome other than Outcome.Success is reported as
                        // VERIFICATION_ERROR, with no detail from the outcome.
                        model.errorState.postValue(TruecallerLoginEvent.Failure(TruecallerError.VERIFICATION_ERROR))
                    }
                }
            }
        }

        override fun onVerificationRequired(p0: TrueError?) {
            // Every verification-required callback maps to REQUIRE_OTP, whatever error is passed
            // in.
            model.errorState.value = TruecallerLoginEvent.Failure(TruecallerError.REQUIRE_OTP)
        }
    }
}
