/*
 * Gson model for a reply that carries only a nullable success flag.
 */
package com.taltarix.cashbook.data.base

import com.google.gson.annotations.SerializedName

class BaseResponse(
    @SerializedName("success")
    var success: Boolean? = null
)
