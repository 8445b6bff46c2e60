package app.imageselection

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField

/**
 * One row of the image picker: its name, icon and background, and the tap that runs its action.
 */
class ImageSelectionViewModel(source: ImageSelection, itemClick: (ImageAction) -> Unit) {

    /** The row as the layout's click reports it: by its name. */
    class Image(val id: String)

    val item = Image(source.name)
    val title = ObservableField(source.name)
    val drawable = ObservableField<Drawable?>(source.icon)
    val background = ObservableField<Drawable?>(source.background)
    val onClick: (String) -> Unit = { itemClick(source.action) }
}
