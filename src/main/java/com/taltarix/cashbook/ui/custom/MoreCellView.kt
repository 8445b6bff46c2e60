/*
 * An expandable section view. It is a vertical layout whose first child is an inflated title row;
 * its other children are shown when the cell is expanded and hidden when it is collapsed. On
 * attach it finds the nearest NestedScrollView ancestor, applies the starting state, and wires the
 * title button to toggle the cell and collapse sibling cells. setExpandedState updates child
 * visibility, the title colour and the arrow, can report the toggle to analytics, and scrolls an
 * expanded cell into view. The expanded flag survives recreation through a Bundle that wraps the
 * superclass state.
 */
package com.taltarix.cashbook.ui.custom

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import app.databinding.SettingsBinding2
import app.ui.alarm.fullscreen.listeners.ItemCallbackListener
import app.tracking.AnalyticsEvent
import app.ui.click.BoolProvider
import app.ui.click.ClickCallback
import app.ui.click.ScrollToCellRunnable
import com.taltarix.cashbook.R

class MoreCellView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflated without a parent and added first in init, so children declared in XML come after
     * it.
     */
    var titleView: View = inflate(context, R.layout.view_cashbook_more_cell, null)

    /**
     * Starts true, but the first attach collapses the cell unless a restored state arrived first.
     */
    var expanded: Boolean = true

    /**
     * Becomes true once restore or the first attach has applied a state. Attach keeps the cell
     * expanded only when it is already true.
     */
    private var expandedStateKnown = false

    var listener: ClickCallback? = null
    var scrollView: NestedScrollView? = null

    init {
        orientation = VERTICAL
        // Needed for the framework to call onSaveInstanceState and onRestoreInstanceState. Those
        // calls also require the view to have an id.
        isSaveEnabled = true

        addView(titleView)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CashbookMoreCell, 0, 0)

        // Attributes are read by raw index into R.styleable.CashbookMoreCell, so reordering that
        // styleable changes which value each line gets.
        val title = typedArray.getString(3)
        val showArrow = typedArray.getBoolean(2, true)
        val textColor = typedArray.getColor(
            4,
            ContextCompat.getColor(context, R.color.moreItemTextColor)
        )
        val icon = typedArray.getDrawable(0)

        findViewById<ImageView>(R.id.ivArrow).visibility = if (showArrow) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvItemText).apply {
            text = title
            setTextColor(textColor)
        }

        findViewById<ImageView>(R.id.ivItemIcon).setImageDrawable(icon)

        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var parent = this.parent
        while (parent != null) {
            if (parent is NestedScrollView) {
                scrollView = parent
                break
            }
            parent = parent.parent
        }

        // A childCount of 1 means only the title row, so a cell with no content gets no toggle or
        // click handler.
        if (childCount != 1) {
            // On the first attach without a restored state, false && expanded collapses the cell
            // without animation. After a restore, or on a later attach, the current state is kept.
            setExpandedState(expandedStateKnown && expanded, false)
            expandedStateKnown = true
            titleView.findViewById<View>(R.id.btnMoreCell).setOnClickListener {
                // The sibling loop runs after the toggle, so it collapses the other cells only
                // when this cell has just expanded. Siblings change without animation or listener
                // calls.
                setExpandedState(!expanded, notifyListener = true)
                // Collapse the other cells in the same parent once this one is expanded
                (this.parent as ViewGroup).children.forEach { otherCell ->
                    if (expanded && otherCell != this) {
                        (otherCell as? MoreCellView)?.setExpandedState(false, false)
                    }
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var tempState = state
        if (tempState is Bundle) {
            // Mirrors the save order: read the flag, unwrap the superclass state, apply it without
            // animation, then mark the state known so the next attach does not collapse the cell.
            expanded = tempState.getBoolean("isExpanded")
            tempState = tempState.getParcelable("MoreCellState")
            setExpandedState(expanded, false)
            expandedStateKnown = true
        }

        // Receives the unwrapped superclass state when the saved value was this view's Bundle.
        super.onRestoreInstanceState(tempState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The superclass state is nested under its own key so restore can hand it back unchanged.
        bundle.putParcelable("MoreCellState", super.onSaveInstanceState())
        bundle.putBoolean("isExpanded", expanded)
        return bundle
    }
}

fun MoreCellView.setOnExpanded(listener: ClickCallback) {
    this.listener = listener
}

/**
 * notifyListener must be true only when listener is an ItemCallbackListener whose handler is a
 * SettingsBinding2, because both casts are unchecked and otherwise throw.
 */
fun MoreCellView.setExpandedState(expanded: Boolean, animate: Boolean = true, notifyListener: Boolean = false) {
    children.forEach {
        if (it != titleView) {
            if (expanded) {
                // BoolProvider children, such as the sub-cell rows, stay hidden on expand whenever
                // check() returns false.
                if (it is BoolProvider) {
                    it.visibility = if (it.check()) View.VISIBLE else View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }

    // Set after the children are updated. The click handler's sibling loop reads it.
    this.expanded = expanded

    if (notifyListener) {
        listener?.run {
            val callback = this as ItemCallbackListener
            val binding = callback.handler as SettingsBinding2
            // Positions 3, 8, 12 and 16 each report one analytics event with the new state. Any
            // other position is not tracked.
            when (callback.position) {
                3 -> {
                    binding.settingsViewModel?.trackToggleEvent(AnalyticsEvent.SettingsFeature, expanded)
                }
                8 -> {
                    binding.settingsViewModel?.trackToggleEvent(AnalyticsEvent.SettingsAccount, expanded)
                }
                12 -> {
                    binding.settingsViewModel?.trackToggleEvent(AnalyticsEvent.SettingsHelpAndSupportSettings, expanded)
                }
                16 -> {
                    binding.settingsViewModel?.trackToggleEvent(AnalyticsEvent.SettingsAboutUs, expanded)
                }
            }
        }
    }

    titleView.findViewById<TextView>(R.id.tvItemText).setTextColor(
        ContextCompat.getColor(context, if (expanded) R.color.colorPrimary else R.color.moreItemTextColor)
    )

    titleView.findViewById<ImageView>(R.id.ivArrow).rotation =
        if (expanded) -90f else 90f

    scrollView?.let {
        if (expanded && animate) {
            // Only an expansion with animate true scrolls. The runnable gets the scroll view, this
            // cell and both flags, and runs on the main thread after 200 ms.
            Handler(Looper.getMainLooper()).postDelayed(ScrollToCellRunnable(it, this, expanded, animate), 200)
        }
    }
}
