/*
 * Carries phone, country code and app signature for an OTP request; each may stay null.
 */
package com.taltarix.cashbook.data.entities.user.models.remote

import androidx.annotation.Keep
import gc.b_2

@Keep
data class OtpRequest(
    var phone: String? = null,
    @b_2("country_code")
    var countryCode: String? = null,
    @b_2("app_signature")
    var appSignature: String? = null,
    @b_2("source")
    var source: String = "cashbook"
)
