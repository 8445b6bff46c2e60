/*
 * Navigation action to the PIN-entry destination, carrying one integer mode that defaults to 4
 * when the caller passes none.
 */
package app.hilt.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionHomeContainerFragmentToEnterCashbookPinFragment(
  val mode: Int = 4
) : NavDirections {

  override val actionId: Int get() = R.id.action_home_container_fragment_to_enterCashbookPinFragment

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putInt("mode", this.mode)
    return result
  }
}
