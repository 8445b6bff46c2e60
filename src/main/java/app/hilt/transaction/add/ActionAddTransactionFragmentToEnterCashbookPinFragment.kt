/*
 * Navigation action identified by a resource id, whose argument Bundle carries the integer mode,
 * which defaults to 4.
 */
package app.hilt.transaction.add

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionAddTransactionFragmentToEnterCashbookPinFragment(val mode: Int = 4) : NavDirections {
    override val actionId: Int get() = R.id.action_AddTransactionFragment_to_enterCashbookPinFragment

    /**
     * A fresh Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putInt("mode", mode)
        return bundle
    }
}
