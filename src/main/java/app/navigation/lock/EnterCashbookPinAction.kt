/*
 * Navigation action from the app-lock screen to PIN entry, passing mode under the "mode" Int
 * argument and defaulting to 4.
 */
package app.navigation.lock

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class EnterCashbookPinAction(val mode: Int = 4) : NavDirections {
    override val actionId: Int get() = R.id.action_appLockFragment_to_enterCashbookPinFragment
    /**
     * Builds a new Bundle on every read.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putInt("mode", mode)
    }

    override fun toString() = "ActionAppLockFragmentToEnterCashbookPinFragment(mode=$mode)"
}
