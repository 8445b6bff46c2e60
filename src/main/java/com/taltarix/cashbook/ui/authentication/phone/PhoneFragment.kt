/*
 * Runs the phone-number sign-in screen. When the view is ready, it syncs the country picker with
 * PhoneViewModel, opens the Play Services phone hint picker and starts listening for SMS OTPs.
 * Hint picks and permission results are passed back as view-model state, and results for request
 * code 100 go to the Truecaller SDK. The authStateData observer is the central switch: it turns
 * each LoginEvent into a view-model call, a posted follow-up event or a navigation action. The SMS
 * receiver that the injected service registers is unregistered in onDestroyView.
 */
package com.taltarix.cashbook.ui.authentication.phone

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.component.PhoneNumberParser
import app.databinding.PhoneAuthBinding
import app.ui.language.selection.LanguageSelectionFragment
import app.ui.authentication.phone.navigation.ActionPhoneToHome
import app.ui.authentication.phone.navigation.ActionPhoneToOtp
import app.ui.authentication.phone.navigation.BaseFragment
import app.ui.authentication.phone.navigation.PhoneNavigationAction
import app.login.event.LoginEvent
import app.auth.context.ContextHolder
import app.auth.context.ContextProvider
import app.auth.sms.OtpCallbacks
import app.auth.truecaller.TruecallerService
import app.ui.base.BaseViewModel
import app.event.EventObserver
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.authentication.services.smsretriever.CSmsRetrieverService
import com.truecaller.android.sdk.TruecallerSDK
import javax.inject.Inject
import permissions.dispatcher.PermissionUtils

class PhoneFragment : BaseFragment(R.layout.fragment_phone) {

    @Inject
    lateinit var truecallerService: TruecallerService

    @Inject
    lateinit var phoneHintService: ContextProvider

    @Inject
    lateinit var smsRetrieverService: OtpCallbacks

    /**
     * Built in configureBinding from the root of the content layout. stateObserver expands it, so
     * configureBinding has to run before navigationAction emits.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Assigned in onBindingReady. onViewReady reads the country picker through it, so reading it
     * before that assignment would throw, because the property is lateinit.
     */
    lateinit var vb: PhoneAuthBinding

    /**
     * Scoped to this fragment through viewModels(). The layout binding, the observers and the
     * activity-result handlers all share this instance.
     */
    val phoneViewModel: PhoneViewModel by viewModels()

    override fun getViewModel(): BaseViewModel {
        return phoneViewModel
    }

    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        sheetBehavior =
            BottomSheetBehavior.from((viewDataBinding as PhoneAuthBinding).contentBinding.root as ConstraintLayout)
    }

    /**
     * Handles two request codes. 2324 matches the hint picker launched in onViewReady, and 100 is
     * forwarded to the Truecaller SDK. Any other code is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2324) {
            if (resultCode == Activity.RESULT_OK) {
                // A cancelled picker, a missing credential or an empty id leaves the view model
                // untouched.
                val credentials = data?.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)

                if (credentials != null) {
                    val phoneNumber = credentials.id
                    if (!phoneNumber.isNullOrEmpty()) {
                        // Split the picked number into country code and local number
                        val parsedNumber = PhoneNumberParser.parse(phoneNumber)
                        // If the parser returns null, both the phone number and the country code
                        // are set to null.
                        phoneViewModel.phoneNumber.value = parsedNumber?.second
                        phoneViewModel.countryCode.value = parsedNumber?.first
                        // OnNextClickedImpl is the event that the authStateData observer maps to
                        // loginUser, so choosing a hint moves straight into login.
                        phoneViewModel.authState.value =
                            LoginEvent.OnNextClicked.OnNextClickedImpl()
                    }
                }
            }
        } else if (requestCode == 100) {
            TruecallerSDK.getInstance().onActivityResultObtained(
                requireActivity(),
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters only while the service reports a registration. It then clears the flag so
        // that a repeated teardown does not unregister twice.
        val service = smsRetrieverService as CSmsRetrieverService
        if (service.isRegistered) {
            service.context.unregisterReceiver(service.receiver)
            service.isRegistered = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // DEFAULT_REQUEST_CODE starts Truecaller verification and code 1 retries it, and both make
        // the same view-model call. If any permission is denied, both fall back to the same
        // OnNextClickedImpl event that the hint picker uses.
        when (requestCode) {
            DEFAULT_REQUEST_CODE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    startTruecallerVerification()
                } else {
                    phoneViewModel.authState.value =
                        LoginEvent.OnNextClicked.OnNextClickedImpl()
                }
            }
            1 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    retryTruecallerVerification()
                } else {
                    phoneViewModel.authState.value =
                        LoginEvent.OnNextClicked.OnNextClickedImpl()
                }
            }
        }
    }

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        vb = viewDataBinding as PhoneAuthBinding
        (viewDataBinding as PhoneAuthBinding).viewModel = phoneViewModel
    }

    override fun onViewReady() {
        // For example, a stored "+44" becomes 44 after the plus is stripped. A value that does not
        // parse as an integer falls back to 91.
        phoneViewModel.countryCode.value?.let { phoneString ->
            vb.countryPicker.setCountryForPhoneCode(
                phoneString.replace("+", "").toIntOrNull() ?: 91
            )
        }
        // Writes the picker's selection back with a leading plus, so the view model holds the
        // picker's form even when no code was stored.
        phoneViewModel.countryCode.value = vb.countryPicker.selectedCountryCodeWithPlus

        // Show the phone number hint picker
        val context = (phoneHintService as ContextHolder).context
        val credentialsClient = Credentials.getClient(context, CredentialsOptions.Builder().build())
        val hintRequest =
            HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
        val pendingIntent = credentialsClient.getHintPickerIntent(hintRequest)
        // If the picker fails to launch, the exception is only recorded in Crashlytics and the
        // screen stays usable for manual entry.
        try {
            startIntentSenderForResult(pendingIntent.intentSender, 2324, null, 0, 0, 0, null)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        (smsRetrieverService as CSmsRetrieverService).startListening { newOtp ->
            phoneViewModel.otp.value = newOtp
            // Each OTP that arrives is written into the view model and validated at once, without
            // a user action.
            phoneViewModel.validateOtp()
        }

        // Every event first closes any open dialog. VerifyFirebaseLogin and ShowLoading(true) then
        // reopen the loading dialog.
        phoneViewModel.authStateData.observe(viewLifecycleOwner, EventObserver { authState ->

            dismissDialog()

            when (authState) {
                is LoginEvent.OtpSent -> {
                    // Pass the verification ID to the ViewModel
                    phoneViewModel.setVerificationId(authState.verificationId ?: "")
                    // Converts OtpSent into a NavigateToOtp event, which the NavigateToOtp branch
                    // below turns into ActionPhoneToOtp. Null values are replaced with empty
                    // strings.
                    phoneViewModel.authState.postValue(
                        LoginEvent.NavigateToOtp(
                            countryCode = phoneViewModel.countryCode.value ?: "",
                            phoneNumber = phoneViewModel.phoneNumber.value ?: "",
                            verificationId = authState.verificationId ?: ""
                        )
                    )
                }

                is LoginEvent.VerifyFirebaseLogin -> {
                    showLoadingDialog()
                    val firebaseIdToken = authState.firebaseIdToken
                    // The loading dialog opened above stays up until a later event reaches this
                    // observer and dismisses it.
                    phoneViewModel.loginWithFirebase(firebaseIdToken)
                }

                is LoginEvent.FirebasePreVerification -> {
                    phoneViewModel.signInWithCredential(authState.phoneAuthCredential)
                }

                is LoginEvent.ErrorEvent -> {
                    // Handle authentication error
                    if (authState.error.message == R.string.error_unexpected) {
                        // On this screen, the generic unexpected-error message is replaced with
                        // the invalid-number text. Any other error resource is shown as it is.
                        phoneViewModel.showError(getString(R.string.login_error_server_invalid_number))
                    } else {
                        phoneViewModel.showError(getString(authState.error.message))
                    }
                }
                is LoginEvent.NavigateHome -> LanguageSelectionFragment.show(this)
                is LoginEvent.NavigateToOtp -> navigateTo(
                    ActionPhoneToOtp(
                        authState.countryCode,
                        authState.phoneNumber,
                        authState.verificationId
                    )
                )
                is LoginEvent.OnNextClicked.OnNextClickedImpl -> phoneViewModel.loginUser(
                    requireActivity()
                )
                is LoginEvent.NavigateHomeResult -> {
                    // Navigates with the fixed argument "home".
                    navigateTo(ActionPhoneToHome("home"))
                }
                is LoginEvent.ShowLoading -> {
                    if (authState.show) showLoadingDialog() else dismissDialog()
                }
                else -> {}
            }
        })
        // Any change to the entered number clears the error message on display.
        phoneViewModel.phoneNumber.observe(viewLifecycleOwner, Observer {
            phoneViewModel.clearErrorMessage()
        })
        phoneViewModel.navigationAction.observe(viewLifecycleOwner, stateObserver)
    }

    /**
     * Initialized when the fragment is constructed, so it exists before onViewReady registers it.
     * Only CodeSent and PhoneFailure expand the sheet, and nothing here collapses it.
     */
    private val stateObserver = Observer<PhoneNavigationAction> { state ->
        when (state) {
            is PhoneNavigationAction.CodeSent -> sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            is PhoneNavigationAction.PhoneFailure -> sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            else -> {}
        }
    }

    fun startTruecallerVerification() {
        phoneViewModel.verifyWithTruecaller(truecallerService, requireActivity())
    }

    fun retryTruecallerVerification() {
        phoneViewModel.verifyWithTruecaller(truecallerService, requireActivity())
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to start Truecaller verification for
         * the first time.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }
}
