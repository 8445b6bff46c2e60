/*
 * Four non-null strings, nested in LoginRequest under truecaller_signature_v2; Gson uses the
 * property names as keys.
 */
package com.taltarix.cashbook.data.models.requests

import androidx.annotation.Keep

@Keep
data class TruecallerModel(
    var signature: String,
    var signatureAlgorithm: String,
    var safetyNetAttestation: String,
    var truecallerPayload: String
)
