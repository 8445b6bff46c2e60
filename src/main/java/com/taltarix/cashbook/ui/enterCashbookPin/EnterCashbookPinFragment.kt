package com.taltarix.cashbook.ui.enterCashbookPin

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.country.CountryRegistry
import app.databinding.EnterCashbookPinBinding
import app.event.EventObserver
import app.login.event.LoginEvent
import app.login.firebase.FirebaseLoginCallbacks
import app.pin.verify.EnterCashbookPinFragmentArgs
import app.pin.verify.PinAction
import app.pin.verify.PinDirections
import app.pin.verify.PinMode
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.pin.navigation.ForgotPinDestination
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.ui.main.MainActivity
import kotlinx.coroutines.launch

/**
 * The 4-digit PIN pad in the mode its "mode" argument names: set a new PIN, remove or change the
 * stored one, or unlock the app with it. A forgotten PIN is reset by proving the phone number
 * again with an OTP.
 */
class EnterCashbookPinFragment : BaseFragment(R.layout.fragment_enter_cashbook_pin) {

    private val viewModel: EnterCashbookPinViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen keeps the model's state (tries left, a first entry of a new PIN); a
        // model made anew, as after the process was killed, is set up from the argument again.
        if (!viewModel.started) {
            viewModel.start(PinMode.fromValue(EnterCashbookPinFragmentArgs.fromBundle(requireArguments()).mode))
        }
    }

    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as EnterCashbookPinBinding).setViewModel(viewModel)
    }

    override fun onViewReady() {
        viewModel.pinActions.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                is PinAction.Dismiss -> findNavController().navigateUp()
                is PinAction.ShowToast ->
                    Toast.makeText(context, action.messageResourceId, Toast.LENGTH_SHORT).show()
                is PinAction.Navigate -> navigateTo(action.destination.directions)
            }
        })
        viewModel.navigation.observe(viewLifecycleOwner) {
            if (it is ForgotPinDestination) {
                viewModel.navigation.value = null
                sendResetOtp()
            }
        }
    }

    /**
     * Sends an OTP to the logged-in number (the server's SMS for the home country, Firebase for
     * the others) and opens the OTP screen, which clears the PIN once the OTP is verified.
     */
    private fun sendResetOtp() {
        val countryCode = viewModel.preferences.getCountryCode()
        val phone = viewModel.preferences.getPhoneNumber()
        if (countryCode == CountryRegistry.INDIA.code) {
            showLoadingDialog()
            viewLifecycleOwner.lifecycleScope.launch {
                val result = viewModel.userRepository?.requestOtp(countryCode, phone)
                dismissDialog()
                if (result is Outcome.Success) {
                    viewModel.pinActions.value =
                        PinAction.Navigate(PinDirections.VerifyPinCode(countryCode, phone, ""))
                } else {
                    (activity as? MainActivity)?.showMessage(getString(R.string.error_no_internet))
                }
            }
        } else {
            val loginEvents = MutableLiveData<LoginEvent>()
            loginEvents.observe(viewLifecycleOwner) { event ->
                if (event is LoginEvent.OtpSent) {
                    viewModel.pinActions.value = PinAction.Navigate(
                        PinDirections.VerifyPinCode(countryCode, phone, event.verificationId.orEmpty())
                    )
                }
            }
            viewModel.otpSender.sendVerificationCode(countryCode, phone, FirebaseLoginCallbacks(loginEvents), requireActivity())
        }
    }
}
