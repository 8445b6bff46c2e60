package app.imageselection

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Files for chosen and captured photos. They live in the app's files folder, which the file
 * provider shares with the camera app.
 */
class ImageUtils(private val context: Context) {

    fun createImageFile(): File {
        val folder = File(context.filesDir, "images").apply { mkdirs() }
        return File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", folder)
    }

    fun getShareableUri(file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
