/*
 * Groups four required, non-null strings that LoginRequest holds in its truecallerAuth field.
 */
package com.taltarix.cashbook.data.entities.user.models.remote

import androidx.annotation.Keep

@Keep
data class TruecallerModel(
    var signature: String,

    var signatureAlgorithm: String,

    var safetyNetAttestation: String,

    var truecallerPayload: String
)
