/*
 * Turns each remote call into a request object for ApiClient. All three login variants go to the
 * same apiClient.login call and differ only in which credential field of LoginRequest they fill.
 * The OTP request uses its own endpoint.
 */
package com.taltarix.cashbook.data.user.remote

import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.models.requests.LoginRequest
import com.taltarix.cashbook.data.models.requests.OTPRequest
import com.taltarix.cashbook.data.models.requests.TruecallerModel
import com.taltarix.cashbook.data.models.responses.LoginResponse
import retrofit2.Response

class UserRemoteDataSourceImpl constructor(private val apiClient: ApiClient)
    : UserRemoteDataSource {

    override suspend fun loginCashBook(mobileNoWithoutCode: String,
                                       countryCode: String,
                                       otp: String,
                                       deviceId: String): Response<LoginResponse> {
        // Here the OTP goes into cashbookOtp and deviceId fills deviceModel. Fields not named keep
        // LoginRequest's defaults.
        return apiClient.login(LoginRequest(phone = mobileNoWithoutCode,
                countryCode = countryCode, cashbookOtp = otp, deviceModel = deviceId))
    }

    override suspend fun loginFirebase(mobileNoWithoutCode: String,
                                       countryCode: String,
                                       idToken: String,
                                       deviceId: String): Response<LoginResponse> {
        // Same call as the OTP login, but the credential is the Firebase ID token.
        return apiClient.login(LoginRequest(firebaseIdToken = idToken, phone = mobileNoWithoutCode,
                countryCode = countryCode, deviceModel = deviceId))

    }

    override suspend fun loginTrueCaller(mobileNoWithoutCode: String, countryCode: String,
                                         profile: TruecallerModel, deviceId: String): Response<LoginResponse> {
        // The Truecaller profile is sent as truecallerAuth, and no OTP or token is named.
        return apiClient.login(LoginRequest(phone = mobileNoWithoutCode,
                countryCode = countryCode, deviceModel = deviceId, truecallerAuth = profile))
    }

    override suspend fun requestOTP(mobileNoWithoutCode: String, countryCode: String, signature: String): Response<BaseResponse> {
        // OTPRequest is built from positional arguments, so their order must match its
        // constructor: number, country code, then signature.
        return apiClient.requestOTPCode(OTPRequest(mobileNoWithoutCode, countryCode, signature))
    }
}
