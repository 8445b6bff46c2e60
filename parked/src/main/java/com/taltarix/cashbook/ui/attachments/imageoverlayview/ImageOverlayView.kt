/*
 * A ConstraintLayout that inflates the image overlay layout into itself with data binding at
 * construction. It accepts an ImageViewerVM for those bindings to read.
 */
package com.taltarix.cashbook.ui.attachments.imageoverlayview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.attachments.imageviewer.ImageViewerVM
import databinding.ViewImageOverlayBinding

class ImageOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent with attachToRoot true makes the inflated views children of this
     * layout immediately.
     */
    val binding: ViewImageOverlayBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_image_overlay, this, true
    )

    fun setViewModel(vm: ImageViewerVM) {
        binding.vm = vm
    }
}
