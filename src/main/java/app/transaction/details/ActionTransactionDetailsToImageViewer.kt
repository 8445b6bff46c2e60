package app.transaction.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

/**
 * Opens an entry's photos in the image viewer, at [position].
 */
data class ActionTransactionDetailsToImageViewer(
    val imageUris: Array<String>,
    val position: Int
) : NavDirections {
    override val actionId: Int get() = R.id.action_transaction_details_fragment_to_image_viewer
    override val arguments: Bundle
        get() = Bundle().apply {
            putStringArray("imageUris", imageUris)
            putInt("position", position)
        }
}
