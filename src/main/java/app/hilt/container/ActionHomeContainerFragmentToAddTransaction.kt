/*
 * Navigation action to the add-transaction destination; each read of arguments builds a new Bundle
 * holding isOut, entryId and date under keys matching their names.
 */
package app.hilt.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionHomeContainerFragmentToAddTransaction(
  val isOut: Boolean,
  val entryId: String,
  val date: String
) : NavDirections {

  override val actionId: Int get() = R.id.action_home_container_fragment_to_AddTransaction

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putBoolean("isOut", this.isOut)
        result.putString("entryId", this.entryId)
        result.putString("date", this.date)
    return result
  }
}
