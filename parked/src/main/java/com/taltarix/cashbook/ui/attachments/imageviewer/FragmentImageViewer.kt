package com.taltarix.cashbook.ui.attachments.imageviewer

import androidx.fragment.app.viewModels
import app.attachments.viewer.AttachmentImageLoader
import app.attachments.viewer.ImageViewerFragmentBase
import app.attachments.viewer.ViewerDismissListener
import app.ui.base.BaseViewModel
import com.stfalcon.imageviewer.StfalconImageViewer
import com.taltarix.cashbook.R

/**
 * Shows an entry's photos full screen, starting at the one tapped ("imageUris", "position");
 * closing the viewer goes back.
 */
class FragmentImageViewer : ImageViewerFragmentBase(R.layout.fragment_image_viewer) {

    private val viewModel: BaseViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewReady() {
        val images = arguments?.getStringArray("imageUris")?.toList().orEmpty()
        if (images.isEmpty()) return
        StfalconImageViewer.Builder(requireContext(), images, AttachmentImageLoader(this))
            .withStartPosition(arguments?.getInt("position") ?: 0)
            .withDismissListener(ViewerDismissListener(this))
            .show()
    }
}
