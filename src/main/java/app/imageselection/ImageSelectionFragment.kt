package app.imageselection

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ImageSelectionFragmentBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.imageselection.ImageSelectionFragmentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Sheet that gets one photo from the camera or the gallery, keeps a copy in the app's files and
 * hands its uri to the caller as the fragment result of its request key ("ImageUri"). With
 * showDelete it also offers to remove the current photo ("DeleteImage"); Cancel just closes it.
 */
class ImageSelectionFragment : InjectableActivity(R.layout.fragment_image_selection) {

    companion object {
        /** The remove row's action: no app handles it, the sheet answers it itself. */
        private const val ACTION_REMOVE = "com.taltarix.cashbook.REMOVE_IMAGE"

        fun newInstance(requestKey: String, title: String, showDelete: Boolean) = ImageSelectionFragment().apply {
            arguments = bundleOf("requestKey" to requestKey, "title" to title, "showDelete" to showDelete)
        }
    }

    lateinit var imageProcessor: ImageProcessor

    private val viewModel by viewModels<ImageSelectionFragmentVM>()

    private lateinit var binding: ImageSelectionFragmentBinding

    /**
     * The file the camera writes into; null while the gallery is open.
     */
    private var cameraFile: File? = null

    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val file = cameraFile
        val picked = result.data?.data
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) {
                when {
                    result.resultCode != Activity.RESULT_OK -> null
                    file != null -> imageProcessor.capturedImage(file)
                    picked != null -> imageProcessor.saveImage(picked)
                    else -> null
                }
            }
            finish(uri?.let { bundleOf("ImageUri" to it) })
        }
    }

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.setPermissionSeen(Manifest.permission.CAMERA)
        if (granted) openCamera(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }

    override fun bindLayout(binding: ViewDataBinding?) {
        this.binding = binding as ImageSelectionFragmentBinding
        binding.setViewModel(viewModel)
        viewModel.statusMessage.value = arguments?.getString("title")
    }

    override fun initViews() {
        val rows = arrayListOf(
            ImageSelection(getString(R.string.image_selection_camera), null,
                ImageAction.IntentAction(Intent(MediaStore.ACTION_IMAGE_CAPTURE))),
            ImageSelection(getString(R.string.image_selection_gallery), null,
                ImageAction.IntentAction(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")))
        )
        if (arguments?.getBoolean("showDelete") == true) {
            rows.add(ImageSelection(getString(R.string.image_selection_remove), null,
                ImageAction.IntentAction(Intent(ACTION_REMOVE))))
        }
        rows.add(ImageSelection(getString(R.string.cancel), null, ImageAction.Cancel))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ImageSelectionAdapter(rows).apply { itemClick = ::onAction }
    }

    private fun onAction(action: ImageAction) {
        when (action) {
            is ImageAction.IntentAction -> when {
                action.resolveIntent.action == ACTION_REMOVE -> finish(bundleOf("DeleteImage" to true))
                action.resolveIntent.action != MediaStore.ACTION_IMAGE_CAPTURE -> {
                    cameraFile = null
                    launch(action.resolveIntent)
                }
                hasPermission(Manifest.permission.CAMERA) -> openCamera(action.resolveIntent)
                else -> cameraPermission.launch(Manifest.permission.CAMERA)
            }
            ImageAction.Cancel -> dismiss()
        }
    }

    private fun openCamera(intent: Intent) {
        val file = imageProcessor.imageUtils.createImageFile()
        cameraFile = file
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageProcessor.imageUtils.getShareableUri(file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        launch(intent)
    }

    private fun launch(intent: Intent) {
        try {
            pickLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Sends the result, if any, to the caller and closes the sheet.
     */
    private fun finish(result: android.os.Bundle?) {
        if (result != null) setFragmentResult(arguments?.getString("requestKey") ?: "", result)
        dismiss()
    }
}
