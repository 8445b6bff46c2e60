/*
 * A fluent holder for the text and colours read by ImageHelper.createCircleImageFromText; each
 * setter returns the same instance so calls chain, and the defaults are blue background, white
 * text and empty text.
 */
package com.taltarix.cashbook.ui.utils

import android.graphics.Color

class TextDrawer {
    var backgroundColor: Int = Color.BLUE
        private set
    var text: String = ""
        private set
    var textColor: Int = Color.WHITE
        private set

    fun setBackgroundColor(color: Int): TextDrawer {
        backgroundColor = color
        return this
    }

    fun setText(text: String): TextDrawer {
        this.text = text
        return this
    }

    fun setTextColor(color: Int): TextDrawer {
        textColor = color
        return this
    }
}
