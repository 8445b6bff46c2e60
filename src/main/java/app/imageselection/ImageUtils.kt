package app.imageselection

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

/**
 * Files for the photos of entries and books: new ones in the app's pictures folder, shared with the
 * camera and the uploader through the app's file provider.
 */
class ImageUtils(private val context: Context) {

    fun createImageFile(): File {
        val dir = File(context.filesDir, "images").apply { mkdirs() }
        return File(dir, "IMG_${UUID.randomUUID()}.jpg")
    }

    fun uriFor(file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
