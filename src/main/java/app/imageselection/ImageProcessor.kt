package app.imageselection

import android.content.Context
import android.net.Uri

/**
 * Makes a picked photo the app's own: its bytes are copied into a new file of [imageUtils], so the
 * entry keeps it after the gallery or camera app lets go of the original.
 */
class ImageProcessor(private val context: Context, private val imageUtils: ImageUtils) {

    /** Returns the copy's uri, or null when the photo cannot be read. */
    fun process(source: Uri): Uri? {
        val input = try {
            context.contentResolver.openInputStream(source)
        } catch (e: Exception) {
            null
        } ?: return null
        val file = imageUtils.createImageFile()
        input.use { from -> file.outputStream().use { to -> from.copyTo(to) } }
        return imageUtils.uriFor(file)
    }

    /** A new file for the camera to write into. */
    fun newCaptureUri(): Uri = imageUtils.uriFor(imageUtils.createImageFile())
}
