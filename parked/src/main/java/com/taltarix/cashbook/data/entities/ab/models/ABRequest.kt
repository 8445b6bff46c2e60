/*
 * Carries an optional anonymous id and user id, serialized under the keys anonymousId and userId.
 */
package com.taltarix.cashbook.data.entities.ab.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ABRequest {

    @SerializedName("anonymousId")
    var anonymousId: String? = null

    @SerializedName("userId")
    var userId: String? = null
}
