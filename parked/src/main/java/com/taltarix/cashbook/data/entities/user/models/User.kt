/*
 * A user record from JSON with snake_case keys. Unlike DeviceModel, every field is non-null and
 * has no default.
 */
package com.taltarix.cashbook.data.entities.user.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("user_id") var userId: String,
    @SerializedName("phone") var phone: String,
    @SerializedName("country_code") var countryCode: String,
    @SerializedName("is_new_user") var isNewUser: Boolean
)
