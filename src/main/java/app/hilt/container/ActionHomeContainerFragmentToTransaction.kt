/*
 * Navigation action to the transaction destination, passing an entry id and the isOut flag; every
 * access to arguments builds a fresh Bundle.
 */
package app.hilt.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionHomeContainerFragmentToTransaction(
  val entryId: String,
  val isOut: Boolean
) : NavDirections {

  override val actionId: Int get() = R.id.action_home_container_fragment_to_Transaction

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putString("entryId", this.entryId)
        result.putBoolean("isOut", this.isOut)
    return result
  }
}
