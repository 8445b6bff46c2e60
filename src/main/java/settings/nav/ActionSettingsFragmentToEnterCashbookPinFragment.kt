/*
 * Navigation directions from the settings screen to the PIN entry screen, passing mode as an Int
 * under "mode", which defaults to 4.
 */
package settings.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionSettingsFragmentToEnterCashbookPinFragment(
  val mode: Int = 4
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_settingsFragment_to_enterCashbookPinFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("mode", this.mode)
      return result
    }
}
