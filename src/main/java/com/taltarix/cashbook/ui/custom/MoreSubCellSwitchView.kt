/*
 * A settings row with a switch. It inflates its layout and sets the title, text colour and an
 * optional icon from the CashbookMoreCell attributes, hiding the icon when none is given. As a
 * BoolProvider it reports canShow, which a parent MoreCellView reads on expand to decide whether
 * the row appears. Extensions attach a switch listener wrapped in SettingsSwitchListener and set
 * the checked state.
 */
package com.taltarix.cashbook.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.avatar.ViewBindings
import app.ui.click.BoolProvider
import app.ui.click.SettingsSwitchListener
import com.google.android.material.switchmaterial.SwitchMaterial
import com.taltarix.cashbook.R

class MoreSubCellSwitchView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), BoolProvider {

    /**
     * Set to false to keep the row hidden when its parent cell expands. It is read only at expand
     * time, so a change while expanded waits for the next expand.
     */
    var canShow: Boolean = true

    companion object {
        const val defaultValue = 0
    }

    init {
        inflate(context, R.layout.view_cashbook_more_cell_switch, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CashbookMoreCell, 0, 0)

        val title = typedArray.getString(3)
        // Falls back to moreItemTextColor when attribute 4 is absent.
        val textColor = typedArray.getColor(
            4,
            ContextCompat.getColor(context, R.color.moreItemTextColor)
        )
        val icon = typedArray.getDrawable(0)


        findViewById<TextView>(R.id.tvItemText).apply {
            text = title
            setTextColor(textColor)
        }

        findViewById<ImageView>(R.id.ivItemIcon).apply {
            visibility = if (icon == null) View.GONE else View.VISIBLE
            setImageDrawable(icon)
        }

        typedArray.recycle()
    }

    override fun check(): Boolean {
        return canShow
    }
}

fun MoreSubCellSwitchView.setOnSwitchChange(listener: ViewBindings.ChangeListener) {
    findViewById<SwitchMaterial>(R.id.settingsSwitch).setOnCheckedChangeListener(SettingsSwitchListener(listener))
}

fun MoreSubCellSwitchView.setChecked(checked: Boolean) {
    val switchMaterial = findViewById<SwitchMaterial>(R.id.settingsSwitch)
    if (switchMaterial.isChecked != checked) {
        switchMaterial.isChecked = checked
    }
}
