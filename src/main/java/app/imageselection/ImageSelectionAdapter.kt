/*
 * Shows a list of image choices in a RecyclerView, with each row inflated from
 * item_image_selection through data binding. Each bind makes a new ImageSelectionViewModel from
 * the row's ImageSelection and the shared itemClick callback, so taps reach whoever set itemClick.
 */
package app.imageselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImageSelectionBinding
import com.taltarix.cashbook.R

class ImageSelectionAdapter(private val list: ArrayList<ImageSelection>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the first row is bound, or reading this lateinit property throws.
     */
    lateinit var itemClick: (ImageAction) -> Unit

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ImageViewHolder instances.
        val itemHolder = holder as ImageViewHolder
        val source = list[position]
        val imageSelectionViewModel = ImageSelectionViewModel(source, itemClick)
        itemHolder.binding.setViewModel(imageSelectionViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemImageSelectionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_image_selection,
                parent,
                false
        )
        return ImageViewHolder(binding)
    }

    /**
     * Every row uses the same layout id as its view type, so there is only one view type.
     */
    override fun getItemViewType(position: Int) = R.layout.item_image_selection
}
