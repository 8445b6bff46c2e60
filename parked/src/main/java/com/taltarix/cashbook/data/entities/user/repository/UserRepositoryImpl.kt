/*
 * Wraps the user-facing account flows: OTP, Firebase and Truecaller login, app-lock reset, logout,
 * permission flags and the language order list. All three login paths build a LoginRequest with
 * the phone, device model and one proof (OTP, Firebase token or Truecaller signature plus
 * SafetyNet JWS), then go through verifyLogin. On success, verifyLogin calls setupUser, which
 * picks or creates a default book and persists the login before the login event is logged. Logout
 * undoes this state by clearing the database, preferences, sync work, widget and analytics
 * identity, while keeping the chosen language.
 */
package com.taltarix.cashbook.data.entities.user.repository

import analytics.AnalyticsHelper
import android.content.Context
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.base.GenericErrorResponse
import com.taltarix.cashbook.data.db.CashbookDatabase
import com.taltarix.cashbook.data.entities.book.repository.BookRepository
import com.taltarix.cashbook.data.entities.languageorder.local.LanguageOrderCache
import com.taltarix.cashbook.data.entities.languageorder.model.remote.LanguageOrderItem
import com.taltarix.cashbook.data.entities.languageorder.remote.LanguageOrderApi
import com.taltarix.cashbook.data.entities.user.models.remote.LoginRequest
import com.taltarix.cashbook.data.entities.user.models.remote.LoginResponse
import com.taltarix.cashbook.data.entities.user.models.remote.OtpRequest
import com.taltarix.cashbook.data.entities.user.models.remote.TruecallerModel
import com.taltarix.cashbook.data.entities.user.remote.UserApi
import com.taltarix.cashbook.data.entities.user.repository.UserRepository.Companion.LoginMode
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.locale.Language
import com.taltarix.cashbook.notifications.CancelNotificationReceiver
import com.taltarix.cashbook.ui.authentication.services.ErrorContract
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import com.segment.analytics.Analytics
import com.truecaller.android.sdk.TrueProfile
import com.teldaro.TeldaRo
import events.LoginEvent
import io.hansel.hanselsdk.Hansel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import localization.LocaleConfig
import phonenumber.PhoneNumberHelper

class UserRepositoryImpl(
    private val context: Context,
    private val userApi: UserApi,
    private val languageOrderApi: LanguageOrderApi,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val localeConfig: LocaleConfig,
    private val bookRepository: BookRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val cashbookDatabase: CashbookDatabase,
    private val syncWorkManager: SyncWorkManager,
    private val languageOrderCache: LanguageOrderCache = LanguageOrderCache
) : UserRepository {

    /**
     * Avoids repeating the brand when the model already carries it. For example, manufacturer
     * "Acme" with model "Acme X1" gives "Acme X1", and model "X1" gives "Acme X1". The prefix
     * check is case-sensitive.
     */
    private val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL

            return if (model.startsWith(manufacturer)) model else "$manufacturer $model"
        }

    /**
     * Seeded once, at construction, from whatever the cache holds at that moment.
     */
    override var cachedLanguageOrder: List<Language>? = languageOrderCache.apiLanguageOrder

    override suspend fun getLanguageOrder(): List<LanguageOrderItem>? {
        return withContext(Dispatchers.Default) {
            // Any outcome other than Success collapses to null, so callers cannot tell a network
            // failure from another error here.
            when (val response = apiCall { languageOrderApi.getLanguageOrder() }) {
                is Outcome.Success -> {
                    response.data.items
                }
                else -> null
            }
        }
    }

    @Throws(TruecallerService.Companion.TruecallerException::class)
    override fun getSafetyNetAttestation(nonce: ByteArray): Task<SafetyNetApi.AttestationResponse> {
        val result =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS, including ones the user could resolve by updating Play
        // services, fails immediately with SAFETY_NET_ERROR instead of attempting attestation.
        if (result != ConnectionResult.SUCCESS) {
            throw TruecallerService.Companion.TruecallerException(TruecallerService.Companion.TruecallerError.SAFETY_NET_ERROR)
        }
        val safetyNetClient = SafetyNet.getClient(context)
        // The returned Task is not yet complete, so callers must await it or attach listeners to
        // read the JWS result.
        return safetyNetClient.attest(nonce, context.getString(R.string.google_api_key)).apply {
            addOnCompleteListener {
            }
        }
    }

    override fun hasSeenPermission(permission: String): Boolean {
        return sharedPreferencesHelper.hasSeenPermission(permission)
    }

    override fun isUserLoggedIn(): Boolean =
        sharedPreferencesHelper.isUserLoggedIn

    override fun setHasSeenPermission(permission: String) {
        return sharedPreferencesHelper.setHasSeenPermission(permission)
    }

    override suspend fun logout() {
        withContext(Dispatchers.Default) {
            CancelNotificationReceiver.cancelNotification(context, 7394393)
            TeldaRo.logout()
            Hansel.getUser().clear()
            // The language and the language-opened flag are read before the preferences are wiped
            // and written back afterwards, so they are the only preference values that survive
            // logout. Reordering these steps would reset the user's language.
            val savedLanguage = localeConfig.getLanguage()
            val isLanguageOpened = sharedPreferencesHelper.isLanguageOpened()
            cashbookDatabase.clearAllTables()
            sharedPreferencesHelper.clearAllData()
            sharedPreferencesHelper.setIsLanguageOpened(isLanguageOpened)
            localeConfig.restoreLanguage(savedLanguage)
            // Cancelling pending syncs stops queued transaction and book work from running against
            // the now-empty database.
            syncWorkManager.cancelWork(SyncType.Transaction)
            syncWorkManager.cancelWork(SyncType.Book)
            // Tells the add-transaction widget to refresh so it stops showing the logged-out
            // account's data.
            context.sendBroadcast(AddTransactionWidgetProvider.getUpdateIntent(context))
            Analytics.with(analyticsHelper.context).reset()
        }
    }

    override suspend fun requestOtp(
        countryCode: String,
        phoneNumber: String
    ): Outcome<BaseResponse> {
        val otpRequest = OtpRequest(
            phoneNumber,
            countryCode,
            "GF+ltVwYFwD"
        )
        return apiCall { userApi.requestOtpCode(otpRequest) }
    }

    override suspend fun verifyOtp(phoneNumber: String, otp: String): Outcome<LoginResponse> {
        val loginRequest = LoginRequest()
        val countryIsoAndPhone = PhoneNumberHelper.splitPhoneNumber(phoneNumber)
        val countryCodePlus = countryIsoAndPhone?.first
        // Ensures exactly one leading plus: "91" becomes "+91" and "+91" is kept as is.
        loginRequest.countryCode =
            if (countryCodePlus?.startsWith("+") == true) countryCodePlus else "+$countryCodePlus"
        loginRequest.phone = countryIsoAndPhone?.second
        loginRequest.cashbookOtp = otp
        loginRequest.deviceModel = deviceName
        // A user who is already logged in is taken to be resetting the app lock, so the same OTP
        // is sent to the PIN endpoint instead of logging in again.
        return if (sharedPreferencesHelper.isUserLoggedIn) {
            verifyAppLockReset(loginRequest)
        } else {
            verifyLogin(loginRequest, LoginMode.Manual)
        }
    }

    override suspend fun verifyAppLockReset(requestBody: LoginRequest): Outcome<LoginResponse> {
        return apiCall {
            userApi.postVerifyPinRequest(requestBody)
        }
    }

    override suspend fun verifyFirebaseLogin(
        phoneNumber: String,
        countryCode: String,
        firebaseIdToken: String
    ): Outcome<LoginResponse> {
        val loginRequest = LoginRequest()
        loginRequest.countryCode = countryCode
        loginRequest.phone = phoneNumber
        loginRequest.firebaseIdToken = firebaseIdToken
        loginRequest.deviceModel = deviceName
        return verifyLogin(loginRequest, LoginMode.Manual)
    }

    override suspend fun verifyTruecallerLogin(
        trueProfile: TrueProfile,
        safetyNonce: String
    ): Outcome<LoginResponse> {
        // Any exception in this block becomes the same LOGIN_TRUECALLER_SAFETY_NET error. That
        // covers Play services being unavailable, a failed attestation, and exceptions thrown
        // from verifyLogin.
        return try {
            val attestationTask =
                getSafetyNetAttestation(safetyNonce.toByteArray(Charsets.UTF_8))
            // Tasks.await blocks the current thread until attestation finishes. It throws when
            // called on the main thread, which the catch below turns into the safety-net error.
            val safetyResponse = Tasks.await(attestationTask)
            val loginRequest = LoginRequest()
            val countryIsoAndPhone = PhoneNumberHelper.splitPhoneNumber(trueProfile.phoneNumber)
            // Unlike verifyOtp, the country code is passed through without a leading plus being
            // added.
            loginRequest.countryCode = countryIsoAndPhone?.first
            loginRequest.phone = countryIsoAndPhone?.second
            loginRequest.deviceModel = deviceName
            loginRequest.truecallerAuth = TruecallerModel(
                trueProfile.signature,
                trueProfile.signatureAlgorithm,
                safetyResponse.jwsResult,
                trueProfile.payload
            )
            verifyLogin(loginRequest, LoginMode.Truecaller)
        } catch (e: Exception) {
            // ensureActive rethrows when the coroutine has really been cancelled, so cancellation
            // still propagates. A CancellationException raised while the coroutine is still active
            // is reported as the login error instead.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Outcome.Error(
                GenericErrorResponse(ErrorContract.Companion.Error.LOGIN_TRUECALLER_SAFETY_NET.name, "")
            )
        }
    }

    private suspend fun setupUser(loginResponse: LoginResponse) {
        val isUserLoggedIn = sharedPreferencesHelper.isUserLoggedIn
        // Skipping setup for a logged-in user keeps the saved device, user and book from being
        // overwritten, which matters on the app-lock reset path.
        if(isUserLoggedIn)
            return
        val bookId = when {
            // Chooses the first book with deleted == 0. With books flagged [1, 0, 0], the second
            // book's id is saved. A new default book is created only when no such book exists.
            loginResponse.books.filter { it.deleted == 0 }.isNotEmpty() -> {
                loginResponse.books.filter { it.deleted == 0 }.first().bookId
            }
            else -> {
                bookRepository.addBook(
                    bookRepository.getDefaultBookName(),
                    loginResponse.user,
                    device = loginResponse.device
                )
            }
        }
        sharedPreferencesHelper.saveLoginData(
            loginResponse.device,
            loginResponse.user,
            bookId
        )
        // A failure to identify the user in analytics is recorded to Crashlytics and swallowed, so
        // the login still counts as complete.
        try {
            Analytics.with(analyticsHelper.context)
                .identify(loginResponse.user.userId)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override suspend fun verifyLogin(requestBody: LoginRequest, mode: LoginMode): Outcome<LoginResponse> {
        return when (val loginResponse = apiCall {
            userApi.login(requestBody)
        }) {
            is Outcome.Success -> {
                // Setup runs before the event is logged and before the outcome is returned, so
                // callers see a persisted login on Success. Error outcomes come back unchanged,
                // with no setup and no event.
                setupUser(loginResponse.data)
                analyticsHelper.logEvent(LoginEvent(mode.key))
                loginResponse
            }
            else -> loginResponse
        }
    }
}
