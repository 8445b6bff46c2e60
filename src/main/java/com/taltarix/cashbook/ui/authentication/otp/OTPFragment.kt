/*
 * Drives the OTP verification screen. Navigation arguments pass the phone number, country code and
 * verification id into OTPViewModel. A 30-second countdown writes the seconds left into the view
 * model, and an SMS listener fills in and checks the code by itself. Login events from
 * authStateData are then handled one at a time, leading to sign-in, backend login and navigation.
 * The timer and the SMS receiver are released in onDestroy.
 */
package com.taltarix.cashbook.ui.authentication.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.OtpVerifyBindingBase
import app.ui.language.selection.LanguageSelectionFragment
import app.ui.authentication.otp.navigation.ActionOtpToHome
import app.ui.authentication.otp.navigation.resendOtp
import app.ui.authentication.otp.navigation.BaseViewModelFragment
import app.ui.authentication.otp.navigation.OTPFragmentArgs as OtpFragmentArgs
import app.login.event.LoginEvent
import app.auth.sms.OtpCallbacks
import app.ui.base.BaseViewModel
import app.event.EventObserver
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.authentication.services.smsretriever.CSmsRetrieverService
import kotlinx.coroutines.launch

class OTPFragment : BaseViewModelFragment(R.layout.fragment_otp) {

    val otpViewModel by viewModels<OTPViewModel>()

    override fun getViewModel(): BaseViewModel = otpViewModel

    /**
     * Must be set before onViewReady and onDestroy run. Both cast it to CSmsRetrieverService.
     */
    lateinit var smsRetrieverService: OtpCallbacks

    /**
     * Counts 30 seconds in 1-second steps. Each start() begins a fresh 30-second count.
     */
    private val otpTimer: CountDownTimer = object : CountDownTimer(
        30000L, 1000L
    ) {
        override fun onFinish() {
            // Sets 0 here because the last tick can still leave 1 second showing.
            otpViewModel.secondsLeft.value = 0
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 29 400 ms left shows as 29.
            otpViewModel.secondsLeft.value = millisUntilFinished.div(1000L).toInt()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer writes into the view model once the fragment is gone.
        otpTimer.cancel()
        val service = smsRetrieverService as CSmsRetrieverService
        // Unregister the SMS receiver only if it is still registered
        if (service.isRegistered) {
            service.context.unregisterReceiver(service.receiver)
            service.isRegistered = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the view model keeps whatever phone number, country code and
        // verification id it already holds.
        arguments?.let {
            otpViewModel.phoneNumber.value = OtpFragmentArgs.fromBundle(it).phoneNumber
            otpViewModel.countryCode.value = OtpFragmentArgs.fromBundle(it).countryCode
            otpViewModel.setVerificationId(OtpFragmentArgs.fromBundle(it).verificationId)
        }
        otpTimer.start()
    }

    /**
     * The cast assumes the layout's binding is an OtpVerifyBindingBase, so the layout can read
     * otpViewModel.
     */
    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as OtpVerifyBindingBase).setViewModel(otpViewModel)
    }

    override fun onViewReady() {
        // Each received code goes to onSmsReceived.
        val smsReceiver: (otp: String) -> Unit = ::onSmsReceived
        (smsRetrieverService as CSmsRetrieverService).startListening(smsReceiver)

        otpViewModel.authStateData.observe(viewLifecycleOwner, EventObserver {
            // Any loading dialog is closed before the event is handled
            dismissDialog()
            when (it) {
                is LoginEvent.OtpSent -> {
                    // A null verification id is stored as an empty string.
                    otpViewModel.setVerificationId(it.verificationId ?: "")
                }
                is LoginEvent.FirebasePreVerification -> {
                    // Signs in with the credential carried by the event, without waiting for a
                    // typed code.
                    otpViewModel.signInWithCredential(it.phoneAuthCredential)
                }
                is LoginEvent.VerifyFirebaseLogin -> {
                    // Shows the loading dialog again, after the dismiss above, while the ID token
                    // is sent to loginWithFirebase.
                    showLoadingDialog()
                    otpViewModel.loginWithFirebase(it.firebaseIdToken)
                }
                is LoginEvent.ErrorEvent -> {
                    // The generic unexpected-error message is replaced by the invalid-OTP message.
                    // Any other error's string resource is shown as it is.
                    if (it.error.message == R.string.error_unexpected)
                        otpViewModel.showError(getString(R.string.login_error_server_invalid_otp))
                    else
                        otpViewModel.showError(getString(it.error.message))
                }
                is LoginEvent.ResendOtp -> {
                    activity?.let { activity ->
                        val model = otpViewModel
                        // Runs in viewModelScope, so the resend is cancelled when the view model
                        // is cleared.
                        model.viewModelScope.launch {
                            resendOtp(model, activity)
                        }
                    }
                }
                is LoginEvent.RestartTimer -> {
                    otpTimer.start()
                }
                is LoginEvent.ShowLoading -> {
                    if (it.show)
                        showLoadingDialog()
                    else
                        dismissDialog()
                }
                is LoginEvent.NavigateHome -> {
                    LanguageSelectionFragment.show(this@OTPFragment)
                }
                is LoginEvent.NavigateHomeResult -> {
                    if(it.navigateHome){
                        // Goes back two destinations from this screen.
                        findNavController().navigateUp()
                        findNavController().navigateUp()
                    }else{
                        navigateTo(ActionOtpToHome("home"))
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Fills the OTP as if typed, then validates it at once.
     */
    private fun onSmsReceived(smsOtp: String) {
        otpViewModel.otp.value = smsOtp
        otpViewModel.validateOtp()
    }
}
