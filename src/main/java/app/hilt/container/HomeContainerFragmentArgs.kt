/*
 * Reads the home container's single flowType argument from a Bundle. The bundle's class loader is
 * set to this class's loader before any value is read. A missing key falls back to "home", while a
 * key present with a null value throws IllegalArgumentException.
 */
package app.hilt.container

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeContainerFragmentArgs(
  val flowType: String = "home"
) : NavArgs {
  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeContainerFragmentArgs {
      bundle.classLoader = HomeContainerFragmentArgs::class.java.classLoader
      val __flowType : String?
      if (bundle.containsKey("flowType")) {
        __flowType = bundle.getString("flowType")
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __flowType = "home"
      }
      return HomeContainerFragmentArgs(
        __flowType)
    }
  }
}
