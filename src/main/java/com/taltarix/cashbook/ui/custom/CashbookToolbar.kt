/*
 * A toolbar view that inflates its own layout into itself and sets it up from XML attributes: the
 * title text, and whether the back and action buttons are shown. Both buttons stay hidden unless
 * their attribute is true. Extension functions attach a back-click handler and replace the title
 * after construction.
 */
package com.taltarix.cashbook.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click.LambdaClickListener
import com.google.android.material.button.MaterialButton
import com.taltarix.cashbook.R

class CashbookToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_cashbook_toolbar, this)

        // Attributes come only from the view's own XML, with no default style. The typed array
        // must be recycled once reading is done, as happens at the end of init.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CashbookToolbar, 0, 0)

        // Null when the attribute is missing, which leaves the title empty.
        val title = typedArray.getString(R.styleable.CashbookToolbar_title)
        val showBackButton = typedArray.getBoolean(R.styleable.CashbookToolbar_showBack, false)
        val showRightButton = typedArray.getBoolean(R.styleable.CashbookToolbar_showAction, false)

        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<MaterialButton>(R.id.btnBack).visibility = if (showBackButton) View.VISIBLE else View.GONE
        findViewById<ImageButton>(R.id.ibToolbarAction).visibility = if (showRightButton) View.VISIBLE else View.GONE

        typedArray.recycle()
    }

}

fun CashbookToolbar.setOnBackClicked(onBackClicked: () -> Unit) {
    // Replaces any earlier back listener. The lambda is wrapped in LambdaClickListener.
    findViewById<MaterialButton>(R.id.btnBack).setOnClickListener(LambdaClickListener(onBackClicked))
}

fun CashbookToolbar.setTitle(title: String?) {
    findViewById<TextView>(R.id.tvTitle).text = title
}
