/*
 * Holds the settings screen's one optional argument, flowType, and converts it to and from a
 * Bundle.
 */
package com.taltarix.cashbook.ui.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
        val flowType: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("flowType", this.flowType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
            val __flowType : String
            // A missing key falls back to the same default as the constructor. A key that is
            // present but holds null throws instead.
            if (bundle.containsKey("flowType")) {
                __flowType = bundle.getString("flowType") ?:
                        throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
            } else {
                __flowType = ""
            }
            return SettingsFragmentArgs(__flowType)
        }
    }
}
