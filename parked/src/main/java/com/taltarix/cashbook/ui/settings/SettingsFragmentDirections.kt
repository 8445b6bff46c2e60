/*
 * Builds the navigation actions that leave the settings screen; each one pairs an action id from R
 * with a Bundle of its arguments. The companion's factory functions are the only way to get an
 * action, because the constructor is private. Actions with arguments return a data class whose
 * arguments getter fills a Bundle under fixed keys, and the receiving screen must read those same
 * keys.
 */
package com.taltarix.cashbook.ui.settings

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

class SettingsFragmentDirections private constructor() {
  /**
   * mode defaults to 4 both here and in the factory below. The value is stored under "mode"
   * unchanged, so the receiving side gets 4 unless a caller passes another value.
   */
  data class ActionSettingsFragmentToEnterCashbookPinFragment(
    val mode: Int = 4,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_settingsFragment_to_enterCashbookPinFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle never affects the action
     * or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("mode", this.mode)
        return result
      }
  }

  data class ActionSettingsFragmentToDeleteBookFragment(
    val bookId: String,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_settingsFragment_to_deleteBookFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        return result
      }
  }

  data class ActionSettingsFragmentToEditProfileFragment(
    val bookId: String,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_settingsFragment_to_editProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        return result
      }
  }

  /**
   * Both values go into one Bundle: titleResource as a plain int resource id under
   * "titleResource", and url as a string.
   */
  data class ActionSettingsFragmentToWebFragment(
    @StringRes
    public val titleResource: Int,
    public val url: String,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_settingsFragment_to_webFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("titleResource", this.titleResource)
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Every factory returns NavDirections, so callers see only actionId and arguments, not the
   * concrete class.
   */
  companion object {
    public fun actionSettingsFragmentToEnterCashbookPinFragment(mode: Int = 4): NavDirections =
        ActionSettingsFragmentToEnterCashbookPinFragment(mode)

    /**
     * Actions without arguments need no class of their own, because ActionOnlyNavDirections
     * supplies the id and an empty argument Bundle.
     */
    public fun actionSettingsFragmentToAlarmSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_alarmSettingsFragment)

    public fun actionSettingsFragmentToAppLockFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_appLockFragment)

    public fun actionSettingsFragmentToDeleteBookFragment(bookId: String): NavDirections =
        ActionSettingsFragmentToDeleteBookFragment(bookId)

    public fun actionSettingsFragmentToEditProfileFragment(bookId: String): NavDirections =
        ActionSettingsFragmentToEditProfileFragment(bookId)

    public fun actionSettingsFragmentToWebFragment(@StringRes titleResource: Int, url: String):
        NavDirections = ActionSettingsFragmentToWebFragment(titleResource, url)

    public fun actionSettingsToWalkThrough(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_to_walkThrough)
  }
}
