/*
 * Declares the network calls for phone sign-in. One call asks the server to send an OTP, and three
 * calls log in with that OTP, a Firebase ID token or a Truecaller profile.
 */
package com.taltarix.cashbook.data.user.remote

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.models.requests.TruecallerModel
import com.taltarix.cashbook.data.models.responses.LoginResponse
import retrofit2.Response

/**
 * Every method returns a raw Retrofit Response, so callers must check the HTTP status and body
 * themselves.
 */
interface UserRemoteDataSource {

    suspend fun requestOTP(mobileNoWithoutCode: String,
                           countryCode: String,
                           signature: String) : Response<BaseResponse>

    /**
     * The mobile number and its country code are passed as separate strings on every call.
     */
    suspend fun loginCashBook(mobileNoWithoutCode: String,
                              countryCode: String,
                              otp: String,
                              deviceId: String) : Response<LoginResponse>

    suspend fun loginFirebase(mobileNoWithoutCode: String,
                              countryCode: String,
                              idToken: String,
                              deviceId: String) : Response<LoginResponse>

    suspend fun loginTrueCaller(mobileNoWithoutCode: String,
                                countryCode: String,
                                profile: TruecallerModel,
                                deviceId: String) : Response<LoginResponse>
}
