/*
 * Request body with an optional anonymousId and userId, both null until assigned.
 */
package com.taltarix.cashbook.data.models.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ABRequest {
    @SerializedName("anonymousId")
    var anonymousId: String? = null
    
    @SerializedName("userId")
    var userId: String? = null
}
