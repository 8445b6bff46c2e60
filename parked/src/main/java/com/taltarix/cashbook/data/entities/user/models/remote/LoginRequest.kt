package com.taltarix.cashbook.data.entities.user.models.remote

import androidx.annotation.Keep
import gc.b_2

/**
 * Keep stops shrinking from renaming these fields. The cashbookOtp field is tagged taltarix_otp,
 * and source defaults to cashbook.
 */
@Keep
data class LoginRequest(

    @b_2("firebase_id_token")
    var firebaseIdToken: String? = null,

    @b_2("taltarix_otp")
    var cashbookOtp: String? = null,

    var phone: String? = null,

    @b_2("country_code")
    var countryCode: String? = null,

    @b_2("device_model")
    var deviceModel: String? = null,

    @b_2("truecaller_signature_v2")
    var truecallerAuth: TruecallerModel? = null,

    @b_2("source")
    var source: String = "cashbook"
)
