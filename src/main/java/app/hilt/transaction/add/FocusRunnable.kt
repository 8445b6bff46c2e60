/*
 * Runnable that focuses the description field when focusNote is set and the amount layout is
 * visible, and otherwise focuses the amount field.
 */
package app.hilt.transaction.add

import android.view.View
import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment

class FocusRunnable(
    private val fragment: AddTransactionFragment,
    private val focusNote: Boolean
) : Runnable {
    override fun run() {
        if (focusNote && fragment.binding.amountLayout.visibility == View.VISIBLE) {
            fragment.binding.descriptionInput.requestFocus()
        } else {
            fragment.binding.amountInput.requestFocus()
        }
    }
}
