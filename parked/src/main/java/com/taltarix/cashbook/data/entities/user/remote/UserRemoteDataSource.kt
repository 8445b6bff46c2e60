/*
 * Hides request-body construction behind plain parameters. Every method returns the raw Retrofit
 * Response, so checking the status and parsing errors is left to the caller.
 */
package com.taltarix.cashbook.data.entities.user.remote

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.entities.user.models.remote.LoginResponse
import com.taltarix.cashbook.data.entities.user.models.remote.TruecallerModel
import retrofit2.Response

interface UserRemoteDataSource {

    /**
     * appSignature is forwarded as given. Neither phone nor countryCode is validated at this
     * layer.
     */
    suspend fun requestOtp(
        phone: String,
        countryCode: String,
        appSignature: String
    ): Response<BaseResponse>

    suspend fun loginCashBook(
        phone: String,
        countryCode: String,
        cashbookOtp: String,
        deviceModel: String
    ): Response<LoginResponse>

    suspend fun loginFirebase(
        phone: String,
        countryCode: String,
        firebaseOtp: String,
        deviceModel: String
    ): Response<LoginResponse>

    suspend fun loginTrueCaller(
        phone: String,
        countryCode: String,
        truecallerModel: TruecallerModel,
        deviceModel: String
    ): Response<LoginResponse>

}
