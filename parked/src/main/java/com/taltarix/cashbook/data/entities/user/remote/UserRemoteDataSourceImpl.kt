/*
 * Turns each data-source call into a request model and sends it through UserApi; the class keeps
 * no state. requestOtp goes to the OTP endpoint. The three login methods all call login, and each
 * sets one credential field of LoginRequest, leaving the rest at their defaults. Responses are
 * returned unchanged, and exceptions from the suspending calls, such as network failures,
 * propagate to the caller.
 */
package com.taltarix.cashbook.data.entities.user.remote

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.entities.user.models.remote.LoginRequest
import com.taltarix.cashbook.data.entities.user.models.remote.LoginResponse
import com.taltarix.cashbook.data.entities.user.models.remote.OtpRequest
import com.taltarix.cashbook.data.entities.user.models.remote.TruecallerModel
import retrofit2.Response

/**
 * userApi is the only collaborator, and each method makes exactly one request through it, with no
 * retry or caching.
 */
class UserRemoteDataSourceImpl(
    private val userApi: UserApi
) : UserRemoteDataSource {

    /**
     * Unlike the login calls, the OTP request sends no deviceModel.
     */
    override suspend fun requestOtp(
        phone: String,
        countryCode: String,
        appSignature: String
    ): Response<BaseResponse> {
        return userApi.requestOtpCode(
            OtpRequest(
                phone = phone,
                countryCode = countryCode,
                appSignature = appSignature
            )
        )
    }

    override suspend fun loginCashBook(
        phone: String,
        countryCode: String,
        cashbookOtp: String,
        deviceModel: String
    ): Response<LoginResponse> {
        // All three login variants hit the same login endpoint; only the credential field set
        // differs: cashbookOtp here.
        return userApi.login(
            LoginRequest(
                phone = phone,
                countryCode = countryCode,
                cashbookOtp = cashbookOtp,
                deviceModel = deviceModel
            )
        )
    }

    override suspend fun loginFirebase(
        phone: String,
        countryCode: String,
        firebaseOtp: String,
        deviceModel: String
    ): Response<LoginResponse> {
        // The Firebase value goes in firebaseIdToken, not cashbookOtp, even though the parameter is named
        // firebaseOtp.
        return userApi.login(
            LoginRequest(
                phone = phone,
                countryCode = countryCode,
                firebaseIdToken = firebaseOtp,
                deviceModel = deviceModel
            )
        )
    }

    override suspend fun loginTrueCaller(
        phone: String,
        countryCode: String,
        truecallerModel: TruecallerModel,
        deviceModel: String
    ): Response<LoginResponse> {
        // No OTP or token is sent here; the whole TruecallerModel goes in truecallerAuth.
        return userApi.login(
            LoginRequest(
                phone = phone,
                countryCode = countryCode,
                truecallerAuth = truecallerModel,
                deviceModel = deviceModel
            )
        )
    }

}
