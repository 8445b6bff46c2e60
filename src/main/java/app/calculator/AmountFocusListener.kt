/*
 * Restyles the amount entry when it gains or loses focus. Gaining focus hides the soft keyboard,
 * reveals the RecyclerView after a delay, raises the container and input layout with elevations,
 * and switches to the selected background and label colour. Losing focus restores only the
 * background and the label colour. Every change is skipped while the fragment is detached, has no
 * view, has saved its state, or its activity is finishing or destroyed.
 */
package app.calculator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taltarix.cashbook.R

class AmountFocusListener(
    private val fragment: Fragment,
    private val amountField: TextInputEditText,
    private val recyclerView: RecyclerView,
    private val amountContainer: ViewGroup,
    private val amountLayout: TextInputLayout,
    private val amountLabel: TextView
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        // Only touch the views while the fragment and its activity can still update the UI
        val isValidForUI = fragment.context != null && fragment.isAdded && fragment.view != null &&
                !fragment.isStateSaved && fragment.activity.let { activity ->
            activity != null && !activity.isFinishing && !activity.isDestroyed
        }
        if (!isValidForUI) {
            return
        }

        if (hasFocus) {
            val inputMethodManager =
                fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 hides the keyboard unconditionally.
            inputMethodManager.hideSoftInputFromWindow(amountField.windowToken, 0)

            // The grid appears only 300 ms later, posted on the RecyclerView's own queue. The
            // runnable is never cancelled, so it still shows the grid if focus leaves within that
            // window.
            recyclerView.postDelayed({
                recyclerView.visibility = View.VISIBLE
            }, 300)

            amountContainer.elevation = fragment.resources.getDimension(R.dimen.space_6)
            amountLayout.elevation = fragment.resources.getDimension(R.dimen.space_1)
            amountContainer.setBackgroundResource(R.drawable.bg_amount_selected)

            amountLabel.setTextColor(ContextCompat.getColor(amountLabel.context, R.color.createBookBg))
        } else {

            // Elevations and RecyclerView visibility are left as the focused branch set them; only
            // background and label colour go back.
            amountContainer.setBackgroundResource(R.drawable.bg_login_country_code)
            amountLabel.setTextColor(ContextCompat.getColor(amountLabel.context, R.color.addTransactionNormalColor))
        }
    }
}
