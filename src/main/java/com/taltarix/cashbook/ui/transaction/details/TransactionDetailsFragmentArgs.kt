/*
 * Carries the details screen's two navigation arguments, an entry id and an in/out flag, to and
 * from a Bundle. toBundle writes both values under fixed keys, and fromBundle reads them back,
 * throwing IllegalArgumentException if either key is absent.
 */
package com.taltarix.cashbook.ui.transaction.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransactionDetailsFragmentArgs(
  val entryId: String,
  val isOut: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("entryId", this.entryId)
    result.putBoolean("isOut", this.isOut)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
      // Sets the class loader before any reads so that the Bundle can unparcel its contents.
      bundle.classLoader = TransactionDetailsFragmentArgs::class.java.classLoader
      val __entryId : String
      if (bundle.containsKey("entryId")) {
        // A key that is present but holds null is also rejected, since entryId is non-null.
        __entryId = bundle.getString("entryId") ?:
            throw IllegalArgumentException("Argument \"entryId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"entryId\" is missing and does not have an android:defaultValue")
      }
      val __isOut : Boolean
      if (bundle.containsKey("isOut")) {
        __isOut = bundle.getBoolean("isOut")
      } else {
        throw IllegalArgumentException("Required argument \"isOut\" is missing and does not have an android:defaultValue")
      }
      return TransactionDetailsFragmentArgs(__entryId, __isOut)
    }
  }
}
