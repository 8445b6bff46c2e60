/*
 * Contract for app settings: an optional lock PIN and two toggles, each readable directly or
 * observed.
 */
package com.taltarix.cashbook.data.sharedpref

import androidx.lifecycle.MutableLiveData

interface SettingsConfig {

    val pin: String?
    fun removePin()
    fun setPin(pinCode: String)
    var showStickyNotificationNonLive: Boolean
    val showStickyNotification: MutableLiveData<Boolean>
    var isCategoryEnabledNonLive: Boolean
    val isCategoryEnabled: MutableLiveData<Boolean>
}
