/*
 * Device record mapped to snake_case JSON keys such as "device_id". All fields are nullable, and
 * as a data class it compares by value.
 */
package com.taltarix.cashbook.data.models.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceModel(
        @SerializedName("device_id") var deviceId: String ?= null,
        @SerializedName("user_id") var userId: String ?= null,
        @SerializedName("token") var token: String ?= null,
        @SerializedName("device_model") var deviceModel: String?= null
)
