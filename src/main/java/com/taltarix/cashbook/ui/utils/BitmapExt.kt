/*
 * Extension that wraps a Bitmap in a BitmapDrawable built with the context's resources, so that
 * screen density applies.
 */
package com.taltarix.cashbook.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Bitmap.asDrawable(context: Context): Drawable {
  return BitmapDrawable(context.resources, this)
}
