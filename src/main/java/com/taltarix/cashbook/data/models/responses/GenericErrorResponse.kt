/*
 * Error body read from the JSON keys "errorCode" and "message", both declared as non-null strings.
 */
package com.taltarix.cashbook.data.models.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GenericErrorResponse(
    @SerializedName("errorCode") var errorCode: String,
    @SerializedName("message") var message: String
)
