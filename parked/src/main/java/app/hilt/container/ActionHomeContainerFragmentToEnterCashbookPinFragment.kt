package app.hilt.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

/**
 * mode defaults to 4 when not given and is passed under the key "mode".
 */
data class ActionHomeContainerFragmentToEnterCashbookPinFragment(
  val mode: Int = 4
) : NavDirections {

  override fun getActionId() : Int = R.id.action_home_container_fragment_to_enterCashbookPinFragment

  override fun getArguments() : Bundle {
    val result = Bundle()
        result.putInt("mode", this.mode)
    return result
  }
}
