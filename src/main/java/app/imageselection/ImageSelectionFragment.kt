package app.imageselection

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ImageSelectionFragmentBinding
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.imageselection.ImageSelectionFragmentVM

/**
 * The sheet that picks a photo for an entry or a book: take one with the camera, choose one from the
 * gallery, or remove the one set. The result goes to the caller's request key as "ImageUri" (a copy
 * the app owns) or "DeleteImage".
 */
class ImageSelectionFragment : InjectableActivity(R.layout.fragment_image_selection) {

    lateinit var imageProcessor: ImageProcessor

    private val viewModel: ImageSelectionFragmentVM by viewModels()

    private val requestKey: String get() = requireArguments().getString(ARG_REQUEST_KEY, "")

    private var captureUri: Uri? = null

    override fun bindLayout(binding: ViewDataBinding?) {
        val sheet = binding as ImageSelectionFragmentBinding
        sheet.setViewModel(viewModel)
        sheet.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        sheet.recyclerView.adapter = ImageSelectionAdapter(options()).apply { itemClick = ::onAction }
    }

    override fun initViews() {
        viewModel.statusMessage.value = requireArguments().getString(ARG_TITLE)
    }

    private fun options(): ArrayList<ImageSelection> {
        val list = arrayListOf(
            ImageSelection(getString(R.string.image_selection_camera), null,
                ImageAction.IntentAction(Intent(MediaStore.ACTION_IMAGE_CAPTURE))),
            ImageSelection(getString(R.string.image_selection_gallery), null,
                ImageAction.IntentAction(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")))
        )
        if (requireArguments().getBoolean(ARG_CAN_REMOVE)) {
            list.add(ImageSelection(getString(R.string.image_selection_remove), null,
                ImageAction.IntentAction(Intent(ACTION_REMOVE))))
        }
        list.add(ImageSelection(getString(R.string.cancel), null, ImageAction.Cancel))
        return list
    }

    private fun onAction(action: ImageAction) {
        when (action) {
            is ImageAction.Cancel -> dismiss()
            is ImageAction.IntentAction -> when (action.resolveIntent.action) {
                ACTION_REMOVE -> {
                    setFragmentResult(requestKey, bundleOf("DeleteImage" to true))
                    dismiss()
                }
                MediaStore.ACTION_IMAGE_CAPTURE -> {
                    val uri = imageProcessor.newCaptureUri()
                    captureUri = uri
                    val intent = Intent(action.resolveIntent)
                        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    startActivityForResult(intent, REQUEST_CAMERA)
                }
                else -> startActivityForResult(action.resolveIntent, REQUEST_GALLERY)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val image = when (requestCode) {
            REQUEST_CAMERA -> captureUri
            REQUEST_GALLERY -> data?.data?.let { imageProcessor.process(it) }
            else -> null
        } ?: return
        setFragmentResult(requestKey, bundleOf("ImageUri" to image.toString()))
        dismiss()
    }

    companion object {
        private const val ARG_REQUEST_KEY = "requestKey"
        private const val ARG_TITLE = "title"
        private const val ARG_CAN_REMOVE = "canRemove"
        private const val ACTION_REMOVE = "com.taltarix.cashbook.REMOVE_IMAGE"
        private const val REQUEST_CAMERA = 7001
        private const val REQUEST_GALLERY = 7002

        fun newInstance(requestKey: String, title: String, canRemove: Boolean) = ImageSelectionFragment().apply {
            arguments = bundleOf(ARG_REQUEST_KEY to requestKey, ARG_TITLE to title, ARG_CAN_REMOVE to canRemove)
        }
    }
}
