/*
 * Contract for a persisted counter of old-entry nudge clicks.
 */
package com.taltarix.cashbook.data.sharedpref

interface OldEntryNudgeConfig {

    val oldEntryNudgeClickCount: Int
    fun incrementOldEntryNudgeCount()
}
