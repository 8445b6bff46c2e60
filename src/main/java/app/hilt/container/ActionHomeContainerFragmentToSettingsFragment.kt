/*
 * Navigation action to the settings destination; flowType defaults to an empty string and is
 * always written, so the key is present in the Bundle.
 */
package app.hilt.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionHomeContainerFragmentToSettingsFragment(
  val flowType: String = ""
) : NavDirections {

  override val actionId: Int get() = R.id.action_home_container_fragment_to_settingsFragment

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putString("flowType", this.flowType)
    return result
  }
}
