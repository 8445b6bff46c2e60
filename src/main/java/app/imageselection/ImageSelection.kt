/*
 * Holds one image choice: its label, optional icon and background, and tap action.
 */
package app.imageselection

import android.graphics.drawable.Drawable

data class ImageSelection(val name: String, val icon: Drawable?, val action: ImageAction, val background: Drawable? = null)
