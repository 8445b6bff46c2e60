/*
 * Navigation action from the walkthrough to home, putting flowType (default "home") into a new
 * arguments Bundle.
 */
package app.walkthrough

import android.os.Bundle
import com.taltarix.cashbook.R
import androidx.navigation.NavDirections

data class ActionWalkthroughToHome(val flowType: String = "home") : NavDirections {
    override val actionId: Int get() = R.id.action_walkthrough_to_home

    override val arguments: Bundle get() = Bundle().also {
        it.putString("flowType", flowType)
    }
}
