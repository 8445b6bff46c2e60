package app.imageselection

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImageSelectionBinding

/**
 * One row of the image picker, bound through its layout's binding.
 */
class ImageViewHolder(val binding: ItemImageSelectionBinding) : RecyclerView.ViewHolder(binding.root)
