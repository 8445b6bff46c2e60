/*
 * Pairs each settings target with its navigation action, built once when the object is first used
 * or the data class is created. Objects carry no data, while the data classes pass their fields
 * into the action's arguments.
 */
package com.taltarix.cashbook.ui.settings

import androidx.annotation.StringRes
import androidx.navigation.NavDirections

sealed class SettingsDestination(val direction: NavDirections) {

    object DailyAlarm :
            SettingsDestination(SettingsFragmentDirections.actionSettingsFragmentToAlarmSettingsFragment())

    object AppLock :
            SettingsDestination(SettingsFragmentDirections.actionSettingsFragmentToAppLockFragment())

    /**
     * Equality and hashing use only bookId, because direction is not a constructor property; two
     * DeleteBook values with the same bookId are equal.
     */
    data class DeleteBook(val bookId: String) :
            SettingsDestination(SettingsFragmentDirections.actionSettingsFragmentToDeleteBookFragment(bookId))

    data class EditProfile(val bookId: String) :
            SettingsDestination(SettingsFragmentDirections.actionSettingsFragmentToEditProfileFragment(bookId))

    data class WebDestination(@StringRes val titleResource: Int, val url: String) :
            SettingsDestination(SettingsFragmentDirections.actionSettingsFragmentToWebFragment(titleResource, url))

}
