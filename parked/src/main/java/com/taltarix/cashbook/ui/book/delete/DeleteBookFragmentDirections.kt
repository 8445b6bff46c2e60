/*
 * Builds the navigation action from the delete screen to the home container. It carries one string
 * argument, flowType, which defaults to "home" and is written into the argument bundle under the
 * key "flowType".
 */
package com.taltarix.cashbook.ui.book.delete

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

class DeleteBookFragmentDirections private constructor() {
  data class ActionDeleteBookFragmentToHomeContainerFragment(
    val flowType: String = "home"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deleteBookFragment_to_homeContainerFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("flowType", this.flowType)
      return result
    }
  }

  companion object {
    fun actionDeleteBookFragmentToHomeContainerFragment(flowType: String = "home"): NavDirections =
        ActionDeleteBookFragmentToHomeContainerFragment(flowType)
  }
}
