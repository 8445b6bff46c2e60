/*
 * Holds the web screen's two navigation arguments, a title string resource and a URL, and rebuilds
 * them from a Bundle.
 */
package app.web

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs

data class WebFragmentArgs(
  @StringRes val titleResource: Int,
  val url: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = WebFragmentArgs::class.java.classLoader
      val __titleResource : Int
      // Both arguments are required: a missing titleResource or url, or a url stored as null,
      // throws IllegalArgumentException instead of falling back to a default.
      if (bundle.containsKey("titleResource")) {
        __titleResource = bundle.getInt("titleResource")
      } else {
        throw IllegalArgumentException("Required argument \"titleResource\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return WebFragmentArgs(__titleResource, __url)
    }
  }
}
