/*
 * Switches the details field between edit and idle presentation as it gains or loses focus.
 * Gaining focus sets the layout hint, requests the soft keyboard, hides the RecyclerView, raises
 * elevations and shows an in-field hint. Losing focus chooses the layout hint by whether text was
 * entered, clears the in-field hint and hides the keyboard. Nothing changes while the fragment or
 * its activity cannot update the UI.
 */
package app.calculator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taltarix.cashbook.R

class DetailsFocusListener(
    private val fragment: Fragment,
    private val detailsLayout: TextInputLayout,
    private val detailsField: TextInputEditText,
    private val recyclerView: RecyclerView,
    private val detailsContainer: ViewGroup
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
            detailsLayout.setHint(R.string.details)
            // as? yields null when the service is not an InputMethodManager, and the keyboard
            // request is then simply skipped.
            val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(
                detailsField,
                InputMethodManager.SHOW_IMPLICIT
            )

            // Hides immediately, so focus moving here from the amount field removes the grid that
            // the amount listener revealed.
            recyclerView.visibility = View.GONE
            detailsLayout.elevation = fragment.resources.getDimension(R.dimen.space_6)
            detailsContainer.elevation = fragment.resources.getDimension(R.dimen.space_1)
            detailsField.setHint(R.string.new_entry_detail_hint)

        } else {
            // With entered text the layout keeps the details label; with an empty field it falls
            // back to new_entry_detail_hint as the label.
            if (!detailsField.text.isNullOrEmpty() && detailsField.text!!.isNotEmpty()) {
                detailsLayout.setHint(R.string.details)
            } else {
                detailsLayout.setHint(R.string.new_entry_detail_hint)
            }
            // Clearing the in-field hint leaves only the layout hint visible while unfocused.
            detailsField.setHint("")
            val inputMethodManager =
                fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(detailsField.windowToken, 0)

        }
    }
}
