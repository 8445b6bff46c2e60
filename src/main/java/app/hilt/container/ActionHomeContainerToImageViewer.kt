/*
 * Navigation action to the image viewer, carrying a string array and a position in it; as a data
 * class holding an Array, equality compares the array by reference.
 */
package app.hilt.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionHomeContainerToImageViewer(
  val images: Array<String>,
  val position: Int
) : NavDirections {

  override val actionId: Int get() = R.id.action_home_container_to_image_viewer

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putStringArray("images", this.images)
        result.putInt("position", this.position)
    return result
  }
}
