/*
 * Models what tapping an image choice does: launch an intent, or cancel.
 */
package app.imageselection

import android.content.Intent

sealed class ImageAction {
    class IntentAction(val resolveIntent: Intent) : ImageAction()
    object Cancel : ImageAction()
}
