/*
 * A Gson-mapped device record. SerializedName keeps snake_case JSON keys, @Keep stops shrinking
 * from renaming it, and every field is nullable, defaulting to null.
 */
package com.taltarix.cashbook.data.entities.user.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceModel(
    @SerializedName("device_id") var deviceId: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("device_model") var deviceModel: String? = null
)
