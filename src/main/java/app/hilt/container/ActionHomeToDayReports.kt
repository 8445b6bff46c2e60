/*
 * Navigation action to the day-reports destination; date and title both default to empty strings,
 * the same values HomePagerAdapter puts in its cashbook page bundle.
 */
package app.hilt.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionHomeToDayReports(
  val date: String = "",
  val title: String = ""
) : NavDirections {

  override val actionId: Int get() = R.id.action_home_to_dayReports

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putString("date", this.date)
        result.putString("title", this.title)
    return result
  }
}
