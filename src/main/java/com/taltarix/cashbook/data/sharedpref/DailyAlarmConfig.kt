/*
 * Contract for two persisted seen-once flags, with the first-alarm-overlay flag also offered as
 * observable LiveData.
 */
package com.taltarix.cashbook.data.sharedpref

import androidx.lifecycle.MutableLiveData

interface DailyAlarmConfig {

    fun hasSeenFirstAlarmOverlay(): Boolean
    fun setHasSeenFirstAlarmOverlay(value: Boolean)
    fun hasSeenAutoStartDialog(): Boolean
    fun setHasSeenAutoStartDialog(value: Boolean)
    val hasSeenFirstAlarmOverlay: MutableLiveData<Boolean>
}
