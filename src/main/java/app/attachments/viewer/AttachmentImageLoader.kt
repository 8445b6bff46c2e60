/*
 * Viewer image loader: Glide loads each image string into the view using the fragment's context,
 * and nothing loads while that context is null.
 */
package app.attachments.viewer

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.taltarix.cashbook.ui.attachments.imageviewer.FragmentImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader

class AttachmentImageLoader(private val viewer: FragmentImageViewer) : ImageLoader<String> {

    override fun loadImage(imageView: ImageView, image: String) {
        val url: String = image

        viewer.context?.run {
            Glide.with(this).load(url).into(imageView)
        }
    }
}
