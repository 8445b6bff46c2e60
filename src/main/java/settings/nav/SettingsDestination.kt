/*
 * Lists the places the settings screen can navigate to, and each one wraps the NavDirections used
 * to get there. Three are fixed directions that carry only an action id. WebDestination builds
 * ActionSettingsFragmentToWebFragment from its title resource and url.
 */
package settings.nav

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

sealed class SettingsDestination(val direction : NavDirections) {
    object AppLockDestination : SettingsDestination(ActionOnlyNavDirections(R.id.action_settingsFragment_to_appLockFragment))
    object EditProfileDestination : SettingsDestination(ActionOnlyNavDirections(R.id.action_settingsFragment_to_editProfileFragment))
    /**
     * As a data class, two WebDestinations with the same title and url are equal.
     */
    data class WebDestination(@StringRes val titleResource:Int, val url : String) : SettingsDestination(
        ActionSettingsFragmentToWebFragment(titleResource, url)
    )
    object AlarmSettingsDestination : SettingsDestination(ActionOnlyNavDirections(R.id.action_settingsFragment_to_alarmSettingsFragment))

}
