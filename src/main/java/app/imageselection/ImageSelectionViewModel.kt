package app.imageselection

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField

/**
 * One row of the photo chooser: its icon, title and background, and a click that runs the row's
 * action.
 */
class ImageSelectionViewModel(source: ImageSelection, itemClick: (ImageAction) -> Unit) {

    class Image(val id: String, val action: ImageAction)

    val item = Image(source.name, source.action)
    val onClick: (String) -> Unit = { itemClick(item.action) }
    val drawable = ObservableField<Drawable>(source.icon)
    val title = ObservableField<String>(source.name)
    val background = ObservableField<Drawable>(source.background)
}
