/*
 * Holds the delete screen's required bookId argument and converts it to and from a Bundle under
 * "bookId". This is the same key DeleteBookViewModel reads from its SavedStateHandle.
 */
package com.taltarix.cashbook.ui.book.delete

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeleteBookFragmentArgs(
    val bookId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bookId", this.bookId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteBookFragmentArgs {
      // A missing key and a null value both raise IllegalArgumentException, so a returned instance
      // always holds a non-null id.
      bundle.classLoader = DeleteBookFragmentArgs::class.java.classLoader
      val __bookId : String?
      if (bundle.containsKey("bookId")) {
        __bookId = bundle.getString("bookId")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
      }
      return DeleteBookFragmentArgs(__bookId)
    }
  }
}
