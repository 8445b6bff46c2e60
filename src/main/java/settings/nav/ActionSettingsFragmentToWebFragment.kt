/*
 * Navigation directions from the settings screen to the web screen. Each read of arguments builds
 * a new Bundle with the title string resource id under "titleResource" and the url under "url".
 */
package settings.nav

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionSettingsFragmentToWebFragment(
  @StringRes
  val titleResource: Int,
  val url: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_settingsFragment_to_webFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("titleResource", this.titleResource)
      result.putString("url", this.url)
      return result
    }
}
