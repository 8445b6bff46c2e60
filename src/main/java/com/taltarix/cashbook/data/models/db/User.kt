/*
 * Gson-mapped user record; each property reads and writes the snake_case JSON key named in its
 * @SerializedName.
 */
package com.taltarix.cashbook.data.models.db

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("user_id")
    var userId: String,  //user id

    @SerializedName("phone")
    var phone: String,

    @SerializedName("country_code")
    var countryCode: String,

    @SerializedName("is_new_user")
    var isNewUser: Boolean
)
