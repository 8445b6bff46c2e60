/*
 * Reads and writes two search flags straight through SharedPreferences, with no LiveData.
 */
package com.taltarix.cashbook.data.sharedpref

import android.content.SharedPreferences

class SearchConfigsImpl(
    private val sharedPreferences: SharedPreferences
) : SearchConfigs {

    companion object {
        const val LAST_SEEN_HINT_ANIMATION_DATE = "lastAnimationDate"
        const val USER_CLICKED_ON_SEARCH = "userClickedOnSearch"
    }

    /**
     * getString is nullable, so the elvis makes an unset date read as an empty string.
     */
    override var lastSeenHintAnimationDate: String
        get() = sharedPreferences.getString(LAST_SEEN_HINT_ANIMATION_DATE, "") ?: ""
        set(value) = sharedPreferences.edit().putString(LAST_SEEN_HINT_ANIMATION_DATE, value).apply()

    /**
     * Defaults to false until a click is recorded.
     */
    override var userClickedOnSearch: Boolean
        get() = sharedPreferences.getBoolean(USER_CLICKED_ON_SEARCH, false)
        set(value) = sharedPreferences.edit().putBoolean(USER_CLICKED_ON_SEARCH, value).apply()

}
