/*
 * Defines the contract the authentication layer uses: OTP, Firebase, Truecaller, app-lock and
 * generic login calls, all returning Outcome instead of raw Responses. It also holds local state:
 * login status, per-permission "seen" flags and a cached language order. Login and OTP calls
 * suspend, while the status checks, the permission flags and cachedLanguageOrder work
 * synchronously.
 */
package com.taltarix.cashbook.data.entities.user.repository

import com.google.android.gms.tasks.Task
import com.taltarix.cashbook.data.base.BaseRepository
import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.entities.languageorder.model.remote.LanguageOrderItem
import com.taltarix.cashbook.data.entities.user.models.remote.LoginRequest
import com.taltarix.cashbook.data.entities.user.models.remote.LoginResponse
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.locale.Language
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService
import com.truecaller.android.sdk.TrueProfile
import y7.d_2

interface UserRepository : BaseRepository {

    /**
     * The result is nullable, so callers must handle both null and an empty list.
     */
    suspend fun getLanguageOrder(): List<LanguageOrderItem>?

    suspend fun requestOtp(countryCode: String, phoneNumber: String): Outcome<BaseResponse>

    /**
     * Takes no country code, unlike requestOtp and verifyFirebaseLogin.
     */
    suspend fun verifyOtp(phoneNumber: String, otp: String): Outcome<LoginResponse>

    suspend fun verifyFirebaseLogin(
        phoneNumber: String, countryCode: String, firebaseIdToken: String
    ): Outcome<LoginResponse>

    suspend fun verifyTruecallerLogin(
        trueProfile: TrueProfile, safetyNonce: String
    ): Outcome<LoginResponse>

    /**
     * Takes a ready-built LoginRequest instead of separate fields.
     */
    suspend fun verifyAppLockReset(requestBody: LoginRequest): Outcome<LoginResponse>

    suspend fun verifyLogin(
        requestBody: LoginRequest, mode: Companion.LoginMode
    ): Outcome<LoginResponse>

    fun isUserLoggedIn(): Boolean

    suspend fun logout()

    fun hasSeenPermission(permission: String) : Boolean

    fun setHasSeenPermission(permission: String)

    @Throws(TruecallerService.Companion.TruecallerException::class)
    fun getSafetyNetAttestation(nonce: ByteArray): Task<d_2>

    /**
     * Read and written synchronously, unlike the suspending getLanguageOrder.
     */
    var cachedLanguageOrder: List<Language>?

    companion object {

        // Each key is the lowercase form of the mode's name, for example Manual maps to "manual";
        // use key, not name, when the string form is needed.
        enum class LoginMode(val key: String) {
            Truecaller("truecaller"),
            Manual("manual"),
        }
    }

}
