package com.taltarix.kytesdk.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Error of a passbook API call: the server's error body, or a code and text made on the device
 * (NETWORK_ERROR, UNKNOWN_ERROR, PARSE_ERROR).
 */
data class PassbookGenericErrorResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
