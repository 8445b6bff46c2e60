package com.taltarix.cashbook.ui.attachments.imageviewer

import androidx.fragment.app.viewModels
import app.attachments.viewer.AttachmentImageLoader
import app.attachments.viewer.ImageViewerFragmentBase
import app.attachments.viewer.ViewerDismissListener
import app.ui.base.BaseViewModel
import com.stfalcon.imageviewer.StfalconImageViewer
import com.taltarix.cashbook.R

/**
 * Full-screen pager over an entry's bill photos ("images"), opened at the tapped one
 * ("position"). Closing the pager leaves the screen.
 */
class FragmentImageViewer : ImageViewerFragmentBase(R.layout.fragment_image_viewer) {

    private val viewerModel by viewModels<BaseViewModel>()

    override fun getViewModel(): BaseViewModel = viewerModel

    override fun onViewReady() {
        val images = arguments?.getStringArray("images")?.toList() ?: emptyList()
        StfalconImageViewer.Builder(requireContext(), images, AttachmentImageLoader(this))
            .withStartPosition(arguments?.getInt("position") ?: 0)
            .withDismissListener(ViewerDismissListener(this))
            .show()
    }
}
