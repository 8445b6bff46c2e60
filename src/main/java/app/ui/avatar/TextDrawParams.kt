/*
 * Holds the text and colours that TextAvatarRenderer draws into an avatar bitmap.
 */
package app.ui.avatar

import android.graphics.Color

class TextDrawParams {
    var text: String = ""
    var backgroundColor: Int = Color.BLUE
    var textColor: Int = Color.WHITE
}
