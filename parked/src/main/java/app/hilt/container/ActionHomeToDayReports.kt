package app.hilt.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

/**
 * Both arguments default to empty strings, the same values HomePagerAdapter sets for the cashbook
 * page.
 */
data class ActionHomeToDayReports(
  val date: String = "",
  val title: String = ""
) : NavDirections {

  override fun getActionId() : Int = R.id.action_home_to_dayReports

  override fun getArguments() : Bundle {
    val result = Bundle()
        result.putString("date", this.date)
        result.putString("title", this.title)
    return result
  }
}
