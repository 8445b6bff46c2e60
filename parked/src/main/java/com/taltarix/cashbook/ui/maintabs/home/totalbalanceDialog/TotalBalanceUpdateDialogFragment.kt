/*
 * Shows a rounded dialog about the total balance that the user cannot cancel, with its buttons
 * handled by TotalBalanceUpdateViewModel. The view model is bound into the layout. The fragment
 * observes the view model's event LiveData and either closes itself, or closes and opens the day's
 * summary sheet for the event's timestamp. When the view is created, the message text is rebuilt
 * so that an arrow drawable replaces its final character.
 */
package com.taltarix.cashbook.ui.maintabs.home.totalbalanceDialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.taltarix.cashbook.R
import com.taltarix.cashbook.databinding.FragmentTotalBalanceUpdateBinding
import com.taltarix.cashbook.ui.base.BaseDialogFragment
import com.taltarix.cashbook.ui.charts.todaysummary.TodaySummaryBottomSheetFragment
import com.taltarix.cashbook.ui.utils.extensions.showDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver

@AndroidEntryPoint
class TotalBalanceUpdateDialogFragment : BaseDialogFragment(R.layout.fragment_total_balance_update) {

    companion object {
        const val TOTAL_BALANCE_UPDATE_DIALOG = "TotalBalanceUpdateDialog"
        /**
         * Hands a fresh instance to showDialogFragment with the given fragment as host; the dialog
         * takes no arguments.
         */
        fun show(fragment: Fragment) {
            showDialogFragment(
                fragment,
                TotalBalanceUpdateDialogFragment()
            )
        }
    }

    private lateinit var binding: FragmentTotalBalanceUpdateBinding
    private val totalBalanceViewModel: TotalBalanceUpdateViewModel by viewModels()

    override fun setViewModel(binding: ViewDataBinding) {
        // The binding is kept in a field because the message span is set on it later, in
        // onViewCreated.
        this.binding = binding as FragmentTotalBalanceUpdateBinding
        this.binding.viewModel = totalBalanceViewModel
    }

    override fun startObservingValues() {
        // Observed with viewLifecycleOwner, so delivery stops with the view; ShowDialog and any
        // other event fall to the empty branch.
        totalBalanceViewModel.totalBalanceDialogEvent.observe(viewLifecycleOwner, EventObserver<TotalBalanceDialogEvent> {
            when (it) {
                is TotalBalanceDialogEvent.OnDismiss -> {
                    dismiss()
                }
                is TotalBalanceDialogEvent.GoToCharts -> {
                    // The summary sheet is shown on parentFragmentManager, so it does not depend
                    // on this dismissed dialog's own manager.
                    dismiss()
                    TodaySummaryBottomSheetFragment.getInstance(
                        it.date,
                        TOTAL_BALANCE_UPDATE_DIALOG
                    ).show(parentFragmentManager, null)
                }
                else -> {

                }
            }

        })
    }

    // Puts the arrow image in place of the message's last character
    private fun handleEndOfTextArrowDrawable() {
        val offsetPx = 10
        val context = context ?: return
        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_total_balance_dialog_arrow
        )
        // The bounds are half the intrinsic size plus offsetPx, using integer division: a 48 by 25
        // drawable gets bounds of 34 by 22.
        drawable?.setBounds(
            0,
            0,
            drawable.intrinsicWidth / 2 + offsetPx,
            drawable.intrinsicHeight / 2 + offsetPx
        )
        val image = drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BOTTOM) }
        val string = getString(R.string.total_balance_dialog_second)
        val spannableStringBuilder = SpannableStringBuilder(string)
        // The span covers only the last character, so the string resource must be non-empty; an
        // empty string would give a start of -1.
        spannableStringBuilder.setSpan(
            image,
            string.length - 1,
            string.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvMessage.setText(spannableStringBuilder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog; only the OnDismiss and
        // GoToCharts events do.
        setCancelable(false)
        handleEndOfTextArrowDrawable()
    }

    override fun getTheme() = R.style.RoundedCornersDialog
}
