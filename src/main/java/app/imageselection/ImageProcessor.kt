package app.imageselection

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * Keeps a chosen photo in the app's own files, so the entry still has it after the source is gone;
 * the sync uploads it later from there. Returns the local file uri, or null when it can't be read.
 */
class ImageProcessor(private val context: Context, val imageUtils: ImageUtils) {

    fun saveImage(source: Uri): String? {
        val file = imageUtils.createImageFile()
        try {
            val input = context.contentResolver.openInputStream(source) ?: return null
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        } catch (e: IOException) {
            return null
        } catch (e: SecurityException) {
            return null
        }
        return Uri.fromFile(file).toString()
    }

    /**
     * A camera picture is written straight into a file from ImageUtils; an empty file means the
     * capture was cancelled.
     */
    fun capturedImage(file: File): String? =
        if (file.length() > 0) Uri.fromFile(file).toString() else null
}
