/*
 * Keeps both flags in SharedPreferences under fixed keys, and each reads false until it is set.
 * Only the overlay flag is mirrored into LiveData, which starts from the stored value and is
 * updated by its setter.
 */
package com.taltarix.cashbook.data.sharedpref

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

class DailyAlarmConfigImpl(
    private val sharedPreferences: SharedPreferences
) : DailyAlarmConfig {

    companion object {
        private const val SEEN_FIRST_ALARM_OVERLAY = "seenFirstAlarmOverlay"
        private const val SEEN_AUTO_START_DIALOG = "seenAutoStartDialog"
    }

    override fun hasSeenFirstAlarmOverlay(): Boolean {
        return sharedPreferences.getBoolean(SEEN_FIRST_ALARM_OVERLAY, false)
    }

    override fun setHasSeenFirstAlarmOverlay(value: Boolean) {
        sharedPreferences.edit().putBoolean(SEEN_FIRST_ALARM_OVERLAY, value).apply()
        // postValue can be called from any thread, but observers get the new value later, on the
        // main thread.
        hasSeenFirstAlarmOverlay.postValue(value)
    }

    override fun hasSeenAutoStartDialog(): Boolean {
        return sharedPreferences.getBoolean(SEEN_AUTO_START_DIALOG, false)
    }

    override fun setHasSeenAutoStartDialog(value: Boolean) {
        // Unlike the overlay flag, this setter posts nothing, because no LiveData mirrors this
        // flag.
        sharedPreferences.edit().putBoolean(SEEN_AUTO_START_DIALOG, value).apply()
    }

    /**
     * Read once at construction, so it stays current only through setHasSeenFirstAlarmOverlay, not
     * through direct preference edits.
     */
    override val hasSeenFirstAlarmOverlay: MutableLiveData<Boolean> = MutableLiveData(hasSeenFirstAlarmOverlay())
}
