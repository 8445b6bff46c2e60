/*
 * Handles the user's sign-in, login checks and logout by calling ApiClient through apiCall and
 * storing the result in SharedPreferencesHelper. The OTP, Firebase-token and Truecaller flows each
 * build a LoginRequest and pass it to verifyLogin. On success, verifyLogin runs setupUser and then
 * sends a LoginSuccess analytics event tagged with the login mode. If a user is already logged in,
 * verifyOTP sends the request to the app-lock reset endpoint instead. logout wipes the database
 * and preferences on the IO dispatcher and keeps the language settings across the wipe.
 */
package com.taltarix.cashbook.data.user.repository

import android.content.Context
import android.os.Build

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.models.requests.LoginRequest
import com.taltarix.cashbook.data.models.requests.OTPRequest
import com.taltarix.cashbook.data.models.requests.TruecallerModel
import com.taltarix.cashbook.data.models.responses.GenericErrorResponse
import com.taltarix.cashbook.data.models.responses.LoginResponse
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.notifications.CancelNotificationReceiver
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService.Companion.TruecallerException
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import com.truecaller.android.sdk.TrueProfile
import com.teldaro.TeldaRo

import app.component.PhoneNumberParser
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import app.login.event.LoginError
import app.auth.truecaller.TruecallerError

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * The class holds no mutable fields of its own, so whether a user is logged in is known only
 * through sharedPreferencesHelper.
 */
class UserRepositoryImpl(
    val context: Context,
    val apiClient: ApiClient,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val bookRepository: BookRepository,
    val analyticsHelper: AnalyticsHelper,
    val cashbookDatabase: CashbookDatabase,
    val syncWorkManager: SyncWorkManager,
) : UserRepository {
    /**
     * Only the server call is made here; a success does not log anyone in or change any stored
     * state.
     */
    override suspend fun requestOtp(
        phone: String,
        countryCode: String,
    ): Outcome<BaseResponse> =
        apiCall {
            val otpRequest = OTPRequest(countryCode, phone, "GF+ltVwYFwD")
            apiClient.requestOTPCode(otpRequest)
        }

    /**
     * Carries the Firebase ID token in place of an OTP, and reports the same Manual mode as the
     * OTP path.
     */
    override suspend fun verifyFirebaseLogin(
        phone: String,
        countryCode: String,
        idToken: String,
    ): Outcome<LoginResponse> {
        val request =
            LoginRequest().apply {
                this.countryCode = countryCode
                this.phone = phone
                this.firebaseIdToken = idToken
                this.deviceModel = getDeviceName()
            }
        return verifyLogin(request, UserRepository.Companion.LoginMode.Manual)
    }

    override fun isUserLoggedIn(): Boolean {
        return sharedPreferencesHelper.isUserLoggedIn()
    }

    override fun hasSeenPermission(permission: String): Boolean {
        return sharedPreferencesHelper.hasSeenPermission(permission)
    }

    override fun setHasSeenPermission(permission: String) {
        sharedPreferencesHelper.setHasSeenPermission(permission)
    }

    /**
     * Every login flow ends here. Only an Outcome.Success runs setupUser and the analytics event;
     * any other outcome is returned unchanged. setupUser runs first, so if it throws (for example
     * while adding a book), no event is sent and the exception reaches the caller.
     */
    override suspend fun verifyLogin(
        request: LoginRequest,
        loginMode: UserRepository.Companion.LoginMode,
    ): Outcome<LoginResponse> {
        val response = apiCall { apiClient.login(request) }
        when (response) {
            is Outcome.Success -> {
                setupUser(response.data)
                val map =
                    JSONObject().also {
                        it.put("mode", loginMode.key)
                    }
                analyticsHelper.sendEvent(
                    AnalyticsEvent.LoginSuccess.key,
                    map,
                    null,
                )
            }
            else -> {
            }
        }
        return response
    }

    override suspend fun verifyOTP(
        phone: String,
        otp: String,
    ): Outcome<LoginResponse> {
        val request =
            LoginRequest().apply {
                val parsedResult = PhoneNumberParser.parse(phone)

                // The country code is given a leading plus when the parser's result lacks one: a
                // parsed "91" becomes "+91", while "+91" is kept as it is.
                countryCode =
                    if (parsedResult?.first?.contains("+") == true)
                        parsedResult.first
                    else
                        "+${parsedResult?.first}"
                this.phone = parsedResult?.second
                this.cashbookOtp = otp
                deviceModel = getDeviceName()
            }

        // A logged-in user who enters an OTP is resetting the app lock. That request skips
        // setupUser and the LoginSuccess event.
        return if (sharedPreferencesHelper.isUserLoggedIn()) {
            verifyAppLockReset(request)
        } else {
            verifyLogin(request, UserRepository.Companion.LoginMode.Manual)
        }
    }

    override suspend fun verifyTruecallerLogin(
        profile: TrueProfile,
        nonce: String,
    ): Outcome<LoginResponse> {
        return try {
            // Tasks.await blocks the calling thread until attestation finishes, and it throws if
            // called on the main thread. The catch below would turn that exception into the
            // safety-net error as well.
            val safetyNetAttestationResponse = getSafetyNetAttestation(nonce.toByteArray())
            val safetyNetToken = Tasks.await(safetyNetAttestationResponse)
            val request =
                LoginRequest().apply {
                    val parsedResult = PhoneNumberParser.parse(profile.phoneNumber)
                    // Unlike verifyOTP, this path uses the parsed country code as it is, without
                    // adding a plus.
                    this.countryCode = parsedResult?.first
                    this.phone = parsedResult?.second
                    this.deviceModel = getDeviceName()
                    this.truecallerAuth =
                        TruecallerModel(
                            profile.signature,
                            profile.signatureAlgorithm,
                            safetyNetToken.jwsResult,
                            profile.payload,
                        )
                }
            // An Error outcome from verifyLogin passes straight through; only thrown exceptions
            // reach the catch.
            return verifyLogin(request, UserRepository.Companion.LoginMode.Truecaller)
        } catch (e: Exception) {
            // ensureActive rethrows only when this coroutine is itself cancelled. A
            // CancellationException raised for some other reason is swallowed and becomes the
            // error outcome.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            // Any other exception in this block maps to LOGIN_TRUECALLER_SAFETY_NET, including the
            // missing-Play-Services check and exceptions thrown inside verifyLogin.
            Outcome.Error(
                GenericErrorResponse(
                    LoginError.LOGIN_TRUECALLER_SAFETY_NET.name,
                    "",
                ),
            )
        }
    }

    /**
     * Sends the same LoginRequest to the PIN-verify endpoint and returns the outcome unchanged,
     * with no user setup or analytics.
     */
    override suspend fun verifyAppLockReset(request: LoginRequest): Outcome<LoginResponse> {
        val response = apiCall { apiClient.postVerifyPinRequest(request) }
        return response
    }

    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            // Removes the notification posted under this id, so it does not stay on screen after
            // the account is gone.
            CancelNotificationReceiver.cancelNotification(
                context,
                7394393,
            )
            TeldaRo.logout()
            // Both language values are read before clearAllData and written back afterwards;
            // without this, logging out would also reset the chosen language.
            val language = sharedPreferencesHelper.getLanguage()
            val isOpened = sharedPreferencesHelper.isLanguageOpened()
            cashbookDatabase.clearAllTables()
            sharedPreferencesHelper.clearAllData()
            sharedPreferencesHelper.setIsLanguageOpened(isOpened)
            sharedPreferencesHelper.setLanguage(language.index)

            // Pending sync work for both types is cancelled so it does not run against the emptied
            // database.
            syncWorkManager.cancelWork(SyncType.CashRegister)
            syncWorkManager.cancelWork(SyncType.Book)
            // Tells the add-transaction widget to refresh, so it stops showing the logged-out
            // user's state.
            context.sendBroadcast(
                AddTransactionWidgetProvider.createUpdateIntent(context),
            )
        }
    }

    /**
     * Does nothing if a user is already stored, so an existing default book is never replaced.
     * Books with deleted == 0 count as active, and the first one becomes the default. For example,
     * with deleted flags [1, 0, 0] the second book is chosen. With no active books, a new "my
     * business" book is created and the id returned by addBook is used.
     */
    private suspend fun setupUser(loginResponse: LoginResponse) {
        if (!sharedPreferencesHelper.isUserLoggedIn()) {
            val activeBooks = loginResponse.books.filter { it.deleted == 0 }
            val defaultBookId =
                when {
                    activeBooks.isNotEmpty() ->
                        activeBooks.first().bookId
                    else -> {
                        val title = context.getString(R.string.my_business)
                        val user = loginResponse.user
                        val device = loginResponse.device
                        bookRepository.addBook(title, user, device)
                    }
                }
            sharedPreferencesHelper.saveLoginData(
                loginResponse.device,
                loginResponse.user,
                defaultBookId,
            )
        }
    }

    /**
     * A Play services state other than SUCCESS throws TruecallerException straight away, before
     * any Task exists. Otherwise the nonce is attested using the API key held in string resources.
     */
    override fun getSafetyNetAttestation(nonce: ByteArray): Task<SafetyNetApi.AttestationResponse> {
        val gmsAvailability =
            GoogleApiAvailability
                .getInstance()
                .isGooglePlayServicesAvailable(context)
        if (gmsAvailability != ConnectionResult.SUCCESS) {
            throw TruecallerException(TruecallerError.SAFETY_NET_ERROR)
        }
        return SafetyNet
            .getClient(context)
            .attest(
                nonce,
                context.getString(R.string.google_api_key),
            ).addOnCompleteListener {
            }
    }

    /**
     * Avoids repeating the maker's name when the model string already contains it. For example,
     * "Google" with "Pixel 7" gives "Google Pixel 7". The check is case-sensitive, so "samsung"
     * with "Samsung X" gives "samsung Samsung X".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.contains(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }
}
