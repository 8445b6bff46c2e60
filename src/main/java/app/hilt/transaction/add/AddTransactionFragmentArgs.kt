/*
 * Rebuilds the add-transaction screen's three navigation arguments from a Bundle, throwing
 * IllegalArgumentException when the required isOut is absent or a non-null string argument holds
 * null.
 */
package app.hilt.transaction.add

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddTransactionFragmentArgs(
    val isOut: Boolean,
    val entryId: String,
    val date: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddTransactionFragmentArgs {
            // The class loader is set before any read, so that unparcelling uses this app's
            // classes.
            bundle.classLoader = AddTransactionFragmentArgs::class.java.classLoader
            val isOut: Boolean
            // containsKey is checked first because getBoolean would quietly return false for a
            // missing key.
            if (bundle.containsKey("isOut")) {
                isOut = bundle.getBoolean("isOut")
            } else {
                throw IllegalArgumentException("Required argument \"isOut\" is missing and does not have an android:defaultValue")
            }
            val entryId: String
            if (bundle.containsKey("entryId")) {
                // A present key holding null throws, while an absent key yields "" below; date
                // follows the same rule.
                entryId = bundle.getString("entryId") ?: throw IllegalArgumentException("Argument \"entryId\" is marked as non-null but was passed a null value.")
            } else {
                entryId = ""
            }
            val date: String
            if (bundle.containsKey("date")) {
                date = bundle.getString("date") ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
            } else {
                date = ""
            }
            return AddTransactionFragmentArgs(isOut, entryId, date)
        }
    }
}
