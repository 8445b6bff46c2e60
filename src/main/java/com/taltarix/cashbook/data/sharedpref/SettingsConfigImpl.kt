/*
 * Backs the lock PIN and two toggles with SharedPreferences. Each toggle defaults to true, and its
 * setter both persists the value and posts it to a LiveData seeded once from storage at
 * construction. The PIN has no LiveData, so changes to it are seen only by reading pin again.
 */
package com.taltarix.cashbook.data.sharedpref

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

class SettingsConfigImpl(
    private val sharedPreferences: SharedPreferences
) : SettingsConfig {

    companion object {
        private const val APP_LOCK_PIN_CODE = "appLockPinCode"
        private const val SHOW_STICKY_NOTIFICATION = "showStikcyNotifications"
        private const val CATEGORY_ENABLED = "categoryEnabled"
    }

    /**
     * An unset PIN returns the default empty string, not null, even though the type allows null.
     */
    override val pin: String?
        get() = sharedPreferences.getString(APP_LOCK_PIN_CODE, "")

    /**
     * The inner apply is Kotlin's scope function that runs remove on the editor, and the outer
     * apply() is the editor's asynchronous commit; afterwards pin reads empty.
     */
    override fun removePin() {
        sharedPreferences.edit().apply {
            remove(APP_LOCK_PIN_CODE)
        }.apply()
    }

    /**
     * Overwrites any existing PIN under the same key.
     */
    override fun setPin(pinCode: String) {
        sharedPreferences.edit().apply {
            putString(APP_LOCK_PIN_CODE, pinCode)
        }.apply()
    }

    /**
     * Defaults to true; the setter persists the value and then posts it to the LiveData.
     */
    override var showStickyNotificationNonLive: Boolean
        get() = sharedPreferences.getBoolean(SHOW_STICKY_NOTIFICATION, true)
        set(value) {
            sharedPreferences.edit().putBoolean(SHOW_STICKY_NOTIFICATION, value).apply()
            showStickyNotification.postValue(value)
        }

    /**
     * Seeded once at construction, so only the setter keeps it current.
     */
    override val showStickyNotification: MutableLiveData<Boolean> = MutableLiveData(showStickyNotificationNonLive)

    /**
     * Defaults to true; the setter persists the value and then posts it to isCategoryEnabled.
     */
    override var isCategoryEnabledNonLive: Boolean
        get() = sharedPreferences.getBoolean(CATEGORY_ENABLED, true)
        set(value) {
            sharedPreferences.edit().putBoolean(CATEGORY_ENABLED, value).apply()
            isCategoryEnabled.postValue(value)
        }

    override val isCategoryEnabled: MutableLiveData<Boolean> = MutableLiveData(isCategoryEnabledNonLive)
}
