/*
 * Builds the navigation directions out of the walkthrough container: to the phone screen with no
 * arguments, or to home with a flowType string argument.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

class WalkThroughContainerFragmentDirections private constructor() {
  data class ActionWalkthroughToHome(
    val flowType: String = "home"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_walkthrough_to_home

    /**
     * The bundle key flowType must match the argument name that the home destination reads. It
     * defaults to home.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("flowType", this.flowType)
      return result
    }
  }

  companion object {
    fun actionWalkthroughToPhone(): NavDirections =
        ActionOnlyNavDirections(R.id.action_walkthrough_to_phone)

    fun actionWalkthroughToHome(flowType: String = "home"): NavDirections =
        ActionWalkthroughToHome(flowType)
  }
}
