/*
 * Describes the navigation from the transaction details screen to the add-transaction screen as
 * NavDirections. The companion factory fills in default values and builds the data class. Its
 * actionId names the navigation action, and its arguments getter packs the fields into a new
 * Bundle each time it is read.
 */
package com.taltarix.cashbook.ui.transaction.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.transaction.EntryEditType
import com.taltarix.cashbook.ui.transaction.add.Case
import java.io.Serializable

/**
 * This class cannot be instantiated and is used only through its companion.
 */
class TransactionDetailsFragmentDirections private constructor() {
  data class ActionTransactionDetailsFragmentToAddTransaction(
    val isOut: Boolean,
    val entryId: String = "",
    val date: String = "",
    val expressionValue: String? = null,
    val case: Case = Case.Normal,
    val editType: EntryEditType = EntryEditType.EDIT_ALL
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_transaction_details_fragment_to_AddTransaction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOut", this.isOut)
        result.putString("entryId", this.entryId)
        result.putString("date", this.date)
        // A null expressionValue is stored as an explicit null entry under its key.
        result.putString("expressionValue", this.expressionValue)
        // Case is stored as Parcelable or Serializable, checked in that order, and no "case" key
        // is written if it is neither.
        if (Parcelable::class.java.isAssignableFrom(Case::class.java)) {
          result.putParcelable("case", this.case as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Case::class.java)) {
          result.putSerializable("case", this.case as Serializable)
        }
        // The same choice applies to editType, and its key is left out when the type is neither.
        if (Parcelable::class.java.isAssignableFrom(EntryEditType::class.java)) {
          result.putParcelable("editType", this.editType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EntryEditType::class.java)) {
          result.putSerializable("editType", this.editType as Serializable)
        }
        return result
      }
  }

  companion object {
    fun actionTransactionDetailsFragmentToAddTransaction(
      isOut: Boolean,
      entryId: String = "",
      date: String = "",
      expressionValue: String? = null,
      case: Case = Case.Normal,
      editType: EntryEditType = EntryEditType.EDIT_ALL
    ): NavDirections = ActionTransactionDetailsFragmentToAddTransaction(
    isOut = isOut,
    entryId = entryId,
    date = date,
    expressionValue = expressionValue,
    case = case,
    editType = editType)
  }
}
