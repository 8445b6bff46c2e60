package app.transaction.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionTransactionDetailsToImageViewer(
  val images: Array<String>,
  val position: Int
) : NavDirections {

  override val actionId: Int get() = R.id.action_transaction_details_fragment_to_image_viewer

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putStringArray("images", this.images)
        result.putInt("position", this.position)
    return result
  }
}
