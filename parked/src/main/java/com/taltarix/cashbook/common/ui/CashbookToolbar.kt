/*
 * Compound toolbar view that inflates its own layout into itself and sets it up once from XML
 * attributes. The constructor reads a title and two visibility flags from the CashbookToolbar
 * styleable and applies them to the title text, back button and action icon. The two extension
 * functions later attach click handlers to those same child views, so they depend on the inflated
 * layout having added btnBack and ibToolbarAction.
 */
package com.taltarix.cashbook.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton
import com.taltarix.cashbook.common.R

class CashbookToolbar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cashbook_toolbar, this)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CashbookToolbar,
            DEFAULT_FLAGS,
            DEFAULT_FLAGS
        ).apply {
            // getString returns null when no title is set, which leaves the title empty. Both
            // flags default to false, so a toolbar with no attributes hides the back button and
            // the action icon.
            val title = getString(R.styleable.CashbookToolbar_title)
            val showBack = getBoolean(R.styleable.CashbookToolbar_showBack, false)
            val showAction = getBoolean(R.styleable.CashbookToolbar_showAction, false)

            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<MaterialButton>(R.id.btnBack).isVisible = showBack
            findViewById<ImageButton>(R.id.ibToolbarAction).isVisible = showAction
            // Recycling hands the TypedArray back to the framework after the last read; nothing
            // may be read from it after this call.
            recycle()
        }
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}

fun CashbookToolbar.setOnBackClickListener(onBackClicked: (() -> Unit)) {
    findViewById<MaterialButton>(R.id.btnBack).setOnClickListener {
        onBackClicked()
    }
}

fun CashbookToolbar.setOnIconClickListener(onIconClicked: (() -> Unit)) {
    findViewById<ImageButton>(R.id.ibToolbarAction).setOnClickListener {
        onIconClicked()
    }
}
