/*
 * Reads the settings screen's navigation arguments from a Bundle, where flowType is optional but
 * may not be null.
 */
package settings.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
  val flowType: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      // Set so that values in the bundle are loaded with this class's loader.
      bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
      val __flowType : String?
      if (bundle.containsKey("flowType")) {
        __flowType = bundle.getString("flowType")
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __flowType = ""
      }
      return SettingsFragmentArgs(__flowType)
    }
  }
}
