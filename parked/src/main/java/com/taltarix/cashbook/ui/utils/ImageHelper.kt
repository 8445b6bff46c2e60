/*
 * Draws a round avatar bitmap showing a name's initials. getTextDrawer reduces a name to one or
 * two uppercase initials and packs them with fixed colours into a TextDrawer;
 * createCircleImageFromText then paints a filled round shape in the background colour and centres
 * the text on it, shrinking the font until it fits the width.
 */
package com.taltarix.cashbook.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.taltarix.cashbook.R
import java.util.Locale

object ImageHelper {
    /**
     * Returns the first letter of the first word, plus the first letter of the last word when
     * there are several words and characters is above 1; for example "ab cd" gives "AC", or "A"
     * when characters is 1.
     */
    private fun getInitialise(textL: String, characters: Int): String {
        if (TextUtils.isEmpty(textL)) return ""
        // Trim leading and trailing whitespace and control characters
        var st = 0
        var et = textL.length - 1
        var break1 = false
        // Two-phase scan: first st moves right past characters at or below the space code, then et
        // moves left the same way, leaving st..et as the trimmed range.
        while (st <= et) {
            val head = if (!break1) textL[st] else textL[et]
            val value = head.toInt() <= ' '.toInt()
            if (!break1) {
                if (value) st++ else break1 = true
            } else {
                if (value) et-- else break
            }
        }
        val text = textL.subSequence(st, et + 1).toString()

        // Splitting on a single space leaves empty entries between repeated spaces, but after
        // trimming the first and last entries are non-empty; an all-blank name ends as an empty
        // array and returns "".
        val array =
            text.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        if (array.isEmpty()) return ""

        if (TextUtils.isEmpty(array[0])) return ""
        val initials = StringBuilder()
        initials.append("${array[0][0]}".uppercase(Locale.getDefault()))
        if (array.size > 1 && characters > 1) {
            initials.append("${array[array.lastIndex][0]}".uppercase(Locale.getDefault()))
        }

        return initials.toString()
    }

    fun createCircleImageFromText(
        context: Context,
        width: Int,
        height: Int,
        textDrawer: TextDrawer
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)
        val density = context.resources.displayMetrics.density
        paint.color = textDrawer.backgroundColor
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.style = Paint.Style.FILL
        // Corner radii of half the width and height give a circle for a square bitmap and an
        // ellipse otherwise, drawn over a transparent background.
        canvas.drawRoundRect(rectF, (width / 2).toFloat(), (height / 2).toFloat(), paint)

        val txtPaint = Paint()
        txtPaint.color = textDrawer.textColor
        // The start size is 20 scaled by screen density, so 40 px at density 2.
        txtPaint.textSize = 20 * density
        txtPaint.textAlign = Paint.Align.CENTER
        txtPaint.isAntiAlias = true
        var textWidth = txtPaint.measureText(textDrawer.text)

        // The size drops 5 px per pass until the measured text is no wider than the bitmap.
        while (textWidth > width) {
            txtPaint.textSize = txtPaint.textSize - 5
            textWidth = txtPaint.measureText(textDrawer.text)
        }

        val xPos: Int = (canvas.width / 2)
        // ascent is negative, so with ascent -15 and descent 5 the baseline sits 5 px below the
        // centre, which centres the glyphs vertically.
        val yPos: Int =
            ((canvas.height / 2) - (txtPaint.descent() + txtPaint.ascent()) / 2).toInt()

        canvas.drawText(textDrawer.text, xPos.toFloat(), yPos.toFloat(), txtPaint)
        return bitmap
    }

    fun getTextDrawer(name: String, characters: Int, context: Context): TextDrawer {
        val nameL = getInitialise(name, characters)
        return TextDrawer()
            .setText(nameL)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.createBookBg))
            .setTextColor(Color.WHITE)
    }

}
