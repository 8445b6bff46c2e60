/*
 * A tappable settings row. It reads the title, text colour, icon and arrow visibility from the
 * CashbookMoreCell attributes, shows the arrow by default and hides the icon when none is given.
 * It implements BoolProvider through canShow, which applyCanShow sets and a parent MoreCellView
 * checks on expand. setOnItemClick wraps the given action in SettingsItemClickListener on the
 * row's button.
 */
package com.taltarix.cashbook.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.taltarix.cashbook.R
import app.ui.click.BoolProvider
import app.ui.click.ClickAction
import app.ui.click.SettingsItemClickListener

class MoreSubCellView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), BoolProvider {

    var canShow: Boolean = true

    init {
        inflate(context, R.layout.view_cashbook_more_sub_cell, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CashbookMoreCell, 0, 0)

        val title = typedArray.getString(3)
        // The arrow stays visible unless attribute 2 is explicitly false.
        val showArrow = typedArray.getBoolean(2, true)
        val textColor = typedArray.getColor(
            4,
            ContextCompat.getColor(context, R.color.moreItemTextColor)
        )
        val icon = typedArray.getDrawable(0)


        findViewById<ImageView>(R.id.ivArrow).visibility =
            if (showArrow) {
                View.VISIBLE
            } else {
                View.GONE
            }
        findViewById<TextView>(R.id.tvItemText).apply {
            text = title
            setTextColor(textColor)
        }

        findViewById<ImageView>(R.id.ivItemIcon).apply {
            // Hidden rather than left empty when attribute 0 has no drawable.
            visibility = if (icon == null) View.GONE else View.VISIBLE
            setImageDrawable(icon)
        }


        typedArray.recycle()
    }

    override fun check(): Boolean {
        return canShow
    }
}

fun MoreSubCellView.applyCanShow(show: Boolean) {
    // Takes effect on the parent cell's next expand, since setExpandedState reads check() only
    // then.
    this.canShow = show
}

fun MoreSubCellView.setOnItemClick(listener: ClickAction) {
    // Replaces any earlier click listener on btnMoreCell.
    findViewById<MaterialButton>(R.id.btnMoreCell).setOnClickListener(SettingsItemClickListener(listener))

}
