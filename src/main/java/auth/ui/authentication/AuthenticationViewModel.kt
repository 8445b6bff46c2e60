/*
 * Runs phone-number login by collecting a country code, a phone number and an OTP in LiveData and
 * emitting LoginEvent values on authState for the UI to observe. For the INDIA code, requesting
 * and verifying the OTP go through UserRepository. For any other code, the work is handed to the
 * FirebaseOtpSender together with a FirebaseLoginCallbacks that holds the same authState. Two
 * mediators join code and number into one string and flag an OTP that is exactly six characters
 * long. On the Firebase path, setVerificationId must run before validateOtp.
 */
package auth.ui.authentication

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository
import app.country.CountryRegistry
import app.login.event.LoginError
import app.login.event.LoginEvent
import app.login.firebase.FirebaseLoginCallbacks
import app.login.firebase.FirebaseOtpSender
import app.login.firebase.OtpSender
import app.login.firebase.SignInCompleteListener
import app.ui.base.BaseViewModel
import app.ui.click.TitleProvider
import kotlinx.coroutines.launch

open class AuthenticationViewModel(
    override val userRepository: UserRepository,
    private val firebaseAuthService: OtpSender,
    val sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel(userRepository), TitleProvider {

    /**
     * Events arrive by direct assignment and by postValue. A posted value is delivered on a later
     * main-thread pass, so a direct NavigateToOtp or ErrorEvent reaches observers before the
     * ShowLoading(false) posted just ahead of it.
     */
    val authState = MutableLiveData<LoginEvent>()

    val authStateData: LiveData<LoginEvent>
        get() = authState

    /** The app language the login toolbar shows. */
    val languageLiveData get() = sharedPreferencesHelper.language

    val phoneNumber = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()

    /**
     * Holds the country code followed by the phone number, so "44" and "7000" give "447000".
     * Because this is a string template, an unset side appears as the text "null".
     */
    val otpSourceMediator = MediatorLiveData<String>()
    val otp = MutableLiveData<String>()
    private var verificationId = ""
    val errorMessage = MutableLiveData<String>()

    /**
     * True only when the OTP has exactly six characters. A null OTP gives false.
     */
    val otpValid = MediatorLiveData<Boolean>()

    /**
     * Read once when the view model is built. A login that succeeds later does not change it, so
     * the pin-removal checks below use this starting state.
     */
    val isLoggedIn = userRepository.isUserLoggedIn()

    init {
        otpSourceMediator.addSource(
            phoneNumber,
            SourceObserver(value = 0, viewModel = this)
        )

        otpSourceMediator.addSource(
            countryCode,
            SourceObserver(value = 1, viewModel = this)
        )

        otpValid.addSource(
            otp,
            SourceObserver(value = 2, viewModel = this)
        )

        // For a user who is already logged in, the saved code and number are prefilled. Because
        // they are posted, they arrive after init and then flow through the mediator observers
        // like user input.
        if (isLoggedIn) {
            countryCode.postValue(sharedPreferencesHelper.getCountryCode())
            phoneNumber.postValue(sharedPreferencesHelper.getPhoneNumber())
        }
    }

    // One observer class for all three sources; the int selects which source changed.
    class SourceObserver(private val value: Int, private val viewModel: AuthenticationViewModel) :
        Observer<Any> {

        /**
         * The argument is ignored and the current LiveData values are read instead. That is why
         * sources 0 and 1 rebuild the same combined string whichever field changed. Source 2
         * recomputes validity and clears any shown error each time the OTP is edited.
         */
        override fun onChanged(value: Any) {
            when (this.value) {
                0 -> {
                    viewModel.otpSourceMediator.value =
                        "${viewModel.countryCode.value}${viewModel.phoneNumber.value}"
                }
                1 -> {
                    viewModel.otpSourceMediator.value =
                        "${viewModel.countryCode.value}${viewModel.phoneNumber.value}"
                }
                2 -> {
                    viewModel.otpValid.postValue(viewModel.otp.value?.length == 6)
                    viewModel.clearErrorMessage()
                }
            }
        }
    }

    /**
     * Posts only when there is a non-empty message, so observers are not woken for an error that
     * is already blank.
     */
    fun clearErrorMessage() {
        if (errorMessage.value.orEmpty().isNotEmpty()) {
            errorMessage.postValue("")
        }
    }

    override fun getTitle(): Int {
        return R.string.verify_title
    }

    fun loginUser(fragmentActivity: FragmentActivity) {
        viewModelScope.launch {
            val countryCode = countryCode.value.orEmpty()
            val phone =
                phoneNumber.value.orEmpty()

            // Error codes other than NETWORK_ERROR's are all reported as UNKNOWN_ERROR. Success
            // navigates with an empty third argument.
            when (countryCode) {
                CountryRegistry.INDIA.code -> {
                    authState.postValue(LoginEvent.ShowLoading(true))
                    val result = userRepository.requestOtp(countryCode, phone)
                    authState.postValue(LoginEvent.ShowLoading(false))
                    when (result) {
                        is Outcome.Success -> {
                            authState.value =
                                LoginEvent.NavigateToOtp(countryCode, phone, "")
                        }
                        is Outcome.Error -> {
                            authState.value = LoginEvent.ErrorEvent(
                                when (result.error.errorCode) {
                                    LoginError.NETWORK_ERROR.errorCode -> LoginError.NETWORK_ERROR
                                    else -> LoginError.UNKNOWN_ERROR
                                }
                            )
                        }
                    }
                }
                else -> {
                    // Loading is switched on here but not off; any later events for this path come
                    // through the callback, which is given authState. The cast throws if
                    // firebaseAuthService is not a FirebaseOtpSender.
                    authState.postValue(LoginEvent.ShowLoading(true))
                    val callBack = FirebaseLoginCallbacks(
                        authState
                    )
                    (firebaseAuthService as FirebaseOtpSender).sendVerificationCode(
                        countryCode,
                        phone,
                        callBack,
                        fragmentActivity
                    )
                }
            }
        }
    }

    fun signInWithCredential(phoneAuthCredential: PhoneAuthCredential) {
        val firebaseOtpSender = firebaseAuthService as FirebaseOtpSender
        // The completion listener runs on the main thread and wraps the same sender whose
        // firebaseAuth started the sign-in.
        firebaseOtpSender.firebaseAuth.signInWithCredential(phoneAuthCredential)
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, SignInCompleteListener<AuthResult>(firebaseOtpSender))
    }

    /**
     * The phone and code are read from the fields inside the coroutine, so they must still hold
     * the values the Firebase verification was done for.
     */
    fun loginWithFirebase(firebaseIdToken: String) {
        authState.postValue(LoginEvent.ShowLoading(true))
        viewModelScope.launch {
            val phone =
                phoneNumber.value.orEmpty()
            val countryCode = countryCode.value.orEmpty()
            val result = userRepository.verifyFirebaseLogin(phone, countryCode, firebaseIdToken)
            authState.postValue(LoginEvent.ShowLoading(false))
            when (result) {
                is Outcome.Success -> {
                    // The pin is dropped only for a user who was already logged in at
                    // construction. That flag is also passed on so the UI can tell a re-login from
                    // a first login.
                    if (isLoggedIn) {
                        sharedPreferencesHelper.removePin()
                    }
                    authState.value = LoginEvent.NavigateHomeResult(isLoggedIn)
                }
                is Outcome.Error -> {
                    authState.value = LoginEvent.ErrorEvent(
                        when (result.error.errorCode) {
                            LoginError.NETWORK_ERROR.errorCode -> LoginError.NETWORK_ERROR
                            else -> LoginError.UNKNOWN_ERROR
                        }
                    )
                }
            }
        }
    }

    /**
     * Starts as an empty string and is only read by the Firebase branch of validateOtp.
     */
    fun setVerificationId(verificationId: String) {
        this.verificationId = verificationId;
    }

    fun showError(errorMessage: String) {
        this.errorMessage.postValue(errorMessage)
    }

    fun validateOtp() {
        // The OTP is captured before the coroutine starts, so edits made while the request is in
        // flight do not change the submitted code.
        val otpValue = otp.value
        val code = countryCode.value ?: ""
        if (code == CountryRegistry.INDIA.code) {
            authState.postValue(
                LoginEvent.ShowLoading(
                    true
                )
            )
            viewModelScope.launch {
                // The backend gets the joined code and number, the same string the mediator
                // builds.
                val result = userRepository.verifyOTP(
                    "${countryCode.value}${phoneNumber.value}",
                    otpValue.orEmpty()
                )
                authState.postValue(
                    LoginEvent.ShowLoading(
                        false
                    )
                )
                when (result) {
                    is Outcome.Success -> {
                        if (isLoggedIn) {
                            sharedPreferencesHelper.removePin()
                        }
                        authState.value = LoginEvent.NavigateHomeResult(isLoggedIn)
                    }
                    is Outcome.Error -> {
                        authState.value = LoginEvent.ErrorEvent(
                            when (result.error.errorCode) {
                                LoginError.NETWORK_ERROR.errorCode -> LoginError.NETWORK_ERROR
                                else -> LoginError.UNKNOWN_ERROR
                            }
                        )
                    }
                }
            }
        } else {
            val callBack = FirebaseLoginCallbacks(
                authState
            )
            (firebaseAuthService as FirebaseOtpSender).callbacks = callBack
            // Any exception from building the credential or starting sign-in is sent to
            // onSignInFailed instead of propagating to the caller.
            try {
                val credential = PhoneAuthProvider.getCredential(
                    verificationId,
                    otpValue.orEmpty()
                )
                signInWithCredential(credential)
            } catch (ex: Exception) {
                callBack.onSignInFailed(ex)
            }
        }
    }
}
