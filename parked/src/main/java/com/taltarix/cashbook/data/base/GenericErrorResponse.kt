/*
 * Gson-mapped body of an error reply carrying an error code and a message; @Keep stops code
 * shrinking from stripping the class.
 */
package com.taltarix.cashbook.data.base

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class GenericErrorResponse(

        @SerializedName("errorCode")
        var errorCode: String,

        @SerializedName("message")
        var message: String
)
