package com.taltarix.kytesdk.data.local.pref

import android.content.SharedPreferences

/**
 * The passbook engine's settings in its own SharedPreferences file, written by
 * PassbookSDK.PassbookBuilder.initialize.
 */
class PassbookConfig(
        private val sharedPreferences: SharedPreferences
    ) {

    companion object {
        const val DEVICE_ID = "deviceId"
        const val IS_PROMINENT_DISCLOSURE_ACCEPTED = "isProminentDisclosureAccepted"
        const val PLATFORM = "platform"
        const val TOKEN = "token"
        const val USER_ID = "userId"
    }

    var deviceId: String
        get() = sharedPreferences.getString(DEVICE_ID, "") ?: ""
        set(value) = sharedPreferences.edit().putString(DEVICE_ID, value).apply()

    var isProminentDisclosureAccepted: Boolean
        get() = sharedPreferences.getBoolean(IS_PROMINENT_DISCLOSURE_ACCEPTED, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_PROMINENT_DISCLOSURE_ACCEPTED, value).apply()

    var platform: String
        get() = sharedPreferences.getString(PLATFORM, "") ?: ""
        set(value) = sharedPreferences.edit().putString(PLATFORM, value).apply()

    var token: String
        get() = sharedPreferences.getString(TOKEN, "") ?: ""
        set(value) = sharedPreferences.edit().putString(TOKEN, value).apply()

    var userId: String
        get() = sharedPreferences.getString(USER_ID, "") ?: ""
        set(value) = sharedPreferences.edit().putString(USER_ID, value).apply()
}
