/*
 * When the image viewer is dismissed, the host activity handles back; if no activity is attached,
 * nothing happens.
 */
package app.attachments.viewer

import com.taltarix.cashbook.ui.attachments.imageviewer.FragmentImageViewer
import com.stfalcon.imageviewer.listeners.OnDismissListener

class ViewerDismissListener(private val viewer: FragmentImageViewer) : OnDismissListener {

    override fun onDismiss() {
        viewer.activity?.onBackPressed()
    }
}
