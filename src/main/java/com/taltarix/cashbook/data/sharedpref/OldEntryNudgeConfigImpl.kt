/*
 * Stores a click counter in SharedPreferences.
 */
package com.taltarix.cashbook.data.sharedpref

import android.content.SharedPreferences

class OldEntryNudgeConfigImpl(
    private val sharedPreferences: SharedPreferences
) : OldEntryNudgeConfig {

    companion object {
        private const val OLD_ENTRY_NUDGE_COUNT_KEY = "OldEntryNudgeCountKey"
    }

    override fun incrementOldEntryNudgeCount() {

        // The counter starts at 0, so the first increment stores 1.
        val currentValue = sharedPreferences.getInt(OLD_ENTRY_NUDGE_COUNT_KEY, 0)

        val editor = sharedPreferences.edit()
        editor.putInt(OLD_ENTRY_NUDGE_COUNT_KEY, currentValue + 1)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the getter sees the new count right away.
        editor.apply()
    }

    override val oldEntryNudgeClickCount: Int
        get() = sharedPreferences.getInt(OLD_ENTRY_NUDGE_COUNT_KEY, 0)
}
