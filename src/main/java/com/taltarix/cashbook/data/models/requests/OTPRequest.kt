/*
 * OTP request body with a nullable phone, country code and app signature; source defaults to
 * "cashbook".
 */
package com.taltarix.cashbook.data.models.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each nullable field starts as null.
 */
@Keep
data class OTPRequest(
    var phone: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("app_signature")
    var appSignature: String? = null,
    @SerializedName("source")
    var source: String = "cashbook"
)
