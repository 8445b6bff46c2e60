package app.transaction.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionTransactionDetailsFragmentToAddTransaction(
  val isOut: Boolean,
  val entryId: String,
  val date: String
) : NavDirections {

  override val actionId: Int get() = R.id.action_transaction_details_fragment_to_AddTransaction

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putBoolean("isOut", this.isOut)
        result.putString("entryId", this.entryId)
        result.putString("date", this.date)
    return result
  }
}
