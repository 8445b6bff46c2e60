/*
 * Login request body with nullable fields for a Firebase ID token, an OTP, a phone, a country
 * code, a device model and a nested TruecallerModel; source is never null and defaults to
 * "cashbook".
 */
package com.taltarix.cashbook.data.models.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequest(
    @SerializedName("firebase_id_token")
    var firebaseIdToken: String? = null,

    @SerializedName("taltarix_otp")
    var cashbookOtp: String? = null,

    var phone: String? = null,

    @SerializedName("country_code")
    var countryCode: String? = null,

    @SerializedName("device_model")
    var deviceModel: String? = null,

    @SerializedName("truecaller_signature_v2")
    var truecallerAuth: TruecallerModel? = null,
    
    @SerializedName("source")
    var source: String = "cashbook"
)
