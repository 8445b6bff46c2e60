package app.imageselection

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImageSelectionBinding

class ImageViewHolder(val binding: ItemImageSelectionBinding) : RecyclerView.ViewHolder(binding.root)
