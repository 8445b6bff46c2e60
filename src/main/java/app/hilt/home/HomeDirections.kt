package app.hilt.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

/**
 * Directions from the cash-book page, which sits in the home container.
 */
class HomeDirections private constructor() {

    /** A new cash-in or cash-out entry, dated [date] ("yyyy-MM-dd", or empty for today). */
    data class AddTransactionDirections(val isOut: Boolean, val date: String) : NavDirections {
        override val actionId: Int get() = R.id.action_home_container_fragment_to_AddTransaction
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isOut", isOut)
                putString("date", date)
            }
    }
}
