package app.transaction.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

/**
 * The graph has no action from the details screen to the viewer, so this goes to the viewer's
 * destination id with the same arguments as the home screen's action.
 */
data class ActionTransactionDetailsToImageViewer(
  val images: Array<String>,
  val position: Int
) : NavDirections {

  override val actionId: Int get() = R.id.image_viewer

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putStringArray("images", this.images)
        result.putInt("position", this.position)
    return result
  }
}
