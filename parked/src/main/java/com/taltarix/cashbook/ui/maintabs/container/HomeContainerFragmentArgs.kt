/*
 * Holds the single navigation argument flowType, defaulting to "home", and converts it to and from
 * a Bundle under the key "flowType".
 */
package com.taltarix.cashbook.ui.maintabs.container

import android.os.Bundle

import androidx.navigation.NavArgs

data class HomeContainerFragmentArgs(
    val flowType: String = "home"
) : NavArgs {
    /**
     * Always writes flowType, so passing the result to fromBundle gives back an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("flowType", this.flowType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeContainerFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = HomeContainerFragmentArgs::class.java.classLoader
            val __flowType : String?
            if (bundle.containsKey("flowType")) {
                __flowType = bundle.getString("flowType")
                // A key that is present but holds null is rejected, while a missing key falls back
                // to "home" below.
                if (__flowType == null) {
                    throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __flowType = "home"
            }
            return HomeContainerFragmentArgs(__flowType)
        }
    }
}
