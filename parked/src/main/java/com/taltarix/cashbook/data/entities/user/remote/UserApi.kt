/*
 * Declares the Retrofit authentication endpoints: requesting an OTP, logging in and validating a
 * token. Each is a suspending POST that returns a Response, so HTTP error statuses reach the
 * caller instead of being thrown.
 */
package com.taltarix.cashbook.data.entities.user.remote

import com.taltarix.cashbook.data.base.BaseResponse
import com.taltarix.cashbook.data.entities.user.models.remote.LoginRequest
import com.taltarix.cashbook.data.entities.user.models.remote.LoginResponse
import com.taltarix.cashbook.data.entities.user.models.remote.OtpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {

  @POST("/v1/auth/request-otp/")
  suspend fun requestOtpCode(
    @Body requestBody: OtpRequest
  ): Response<BaseResponse>

  @POST("/v1/auth/login/?version=v2")
  suspend fun login(
    @Body requestBody: LoginRequest
  ): Response<LoginResponse>

  /**
   * Takes the same request and response types as login but calls a different path.
   */
  @POST("/v1/auth/validate-auth-token")
  suspend fun postVerifyPinRequest(
    @Body requestBody: LoginRequest
  ): Response<LoginResponse>

}
