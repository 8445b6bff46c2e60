/*
 * Defines the user and session operations the app layer calls, with server results wrapped in
 * Outcome rather than raw responses. Unlike the remote source, the OTP and login methods take no
 * country code. The interface also covers logout, login state, per-permission flags and SafetyNet
 * attestation.
 */
package com.taltarix.cashbook.data.user.repository

import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.base.BaseRepository
import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.models.requests.LoginRequest
import com.taltarix.cashbook.data.models.responses.LoginResponse
import com.truecaller.android.sdk.TrueProfile
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.Task

interface UserRepository : BaseRepository {

    /**
     * LOGIN_MODE holds the key string "mode", and each LoginMode carries its own lowercase string
     * in key.
     */
    companion object {
        const val LOGIN_MODE: String = "mode"

        enum class LoginMode(val key: String) {
            Truecaller("truecaller"), Manual("manual")
        }
    }

    suspend fun verifyFirebaseLogin(idToken: String, mobileNoWithoutCode: String, deviceId: String) : Outcome<LoginResponse>

    suspend fun verifyAppLockReset(loginRequest: LoginRequest) : Outcome<LoginResponse>

    suspend fun verifyOTP(mobile: String, otp: String) : Outcome<LoginResponse>

    suspend fun requestOtp(mobileNoWithoutCode: String, signature: String) : Outcome<BaseResponse  >

    suspend fun verifyLogin(loginRequest: LoginRequest, loginMode: LoginMode) : Outcome<LoginResponse>

    /**
     * Takes the SDK's TrueProfile, while the remote source expects a TruecallerModel.
     */
    suspend fun verifyTruecallerLogin(profile: TrueProfile, deviceId: String) : Outcome<LoginResponse>

    suspend fun logout()

    fun isUserLoggedIn(): Boolean

    fun hasSeenPermission(permission: String): Boolean

    fun setHasSeenPermission(permission: String)

    /**
     * Returns a Play services Task, so the attestation arrives asynchronously rather than as this
     * call's direct value.
     */
    fun getSafetyNetAttestation(nonce: ByteArray): Task<SafetyNetApi.AttestationResponse>
}
