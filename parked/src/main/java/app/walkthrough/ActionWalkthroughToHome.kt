package app.walkthrough

import android.os.Bundle
import com.taltarix.cashbook.R
import i.u.o_2

/**
 * flowType defaults to "home" and travels under the "flowType" bundle key.
 */
data class ActionWalkthroughToHome(val flowType: String = "home") : o_2 {
    override fun b(): Int = R.id.action_walkthrough_to_home

    override fun a(): Bundle = Bundle().also {
        it.putString("flowType", flowType)
    }
}
