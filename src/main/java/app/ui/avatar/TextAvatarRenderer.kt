/*
 * Draws a text label centred on a filled round shape and returns it as a new bitmap of the
 * requested size. The text starts at 20 dp and shrinks until it fits the bitmap's width, then is
 * centred both ways.
 */
package app.ui.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

object TextAvatarRenderer {

    @JvmStatic
    fun createTextBitmap(context: Context, width: Int, height: Int, textDrawer: TextDrawParams): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)
        val densityMultiplier: Float = context.resources.displayMetrics.density

        paint.color = textDrawer.backgroundColor
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.style = Paint.Style.FILL
        // Corner radii of half the width and height turn a square bitmap into a circle; for
        // example, 40 by 40 gives radii of 20 and 20.
        canvas.drawRoundRect(rectF, (width / 2).toFloat(), (height / 2).toFloat(), paint)

        val textPaint = Paint()

        textPaint.color = textDrawer.textColor
        textPaint.textSize = densityMultiplier * 20
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true

        var measureText = textPaint.measureText(textDrawer.text)
        // Each pass drops 5 px; for example, at density 2 the size starts at 40 px and goes to 35,
        // 30 and so on until the text is no wider than the bitmap.
        while (measureText > width) {
            textPaint.textSize = textPaint.textSize - 5
            measureText = textPaint.measureText(textDrawer.text)
        }

        val xPos = canvas.width / 2
        // That is just weird math magic. So the text looks really centered
        val yPos: Int = (canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2).toInt()
        canvas.drawText(textDrawer.text, xPos.toFloat(), yPos.toFloat(), textPaint)

        return bitmap
    }
}
