/*
 * Shows attachment paths or URLs in a RecyclerView, using one of two card layouts for all rows,
 * chosen by isDetailsLayout. Each bind wraps the string in an AttachmentModel whose click reports
 * the whole list and the tapped position. setAttachments replaces the contents and redraws every
 * row.
 */
package app.attachments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding
import app.databinding.CardBinding2
import com.taltarix.cashbook.R

class AttachmentAdapter(
        private val attachments: ArrayList<String>,
        private val isDeletable: Boolean,
        private val isDetailsLayout: Boolean,
        private val onAttachmentClick: (List<String>, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Refills the constructor's list in place. That list is held, not copied, so the caller's
     * ArrayList changes too. An empty input leaves it cleared.
     */
    fun setAttachments(list: List<String>) {
        this.attachments.clear()
        if (!list.isEmpty()) {
            this.attachments.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = attachments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not used; the layout is fixed for the whole adapter by isDetailsLayout.
        return if (isDetailsLayout) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<CardBinding>(inflater, R.layout.cell_details_attachment, parent, false)
            AttachmentViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<CardBinding2>(inflater, R.layout.cell_home_attachment, parent, false)
            HomeAttachmentViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageUrlOrRelativePath = attachments[position]

        when(holder) {
            is AttachmentViewHolder -> {
                // The click captures the position at bind time and the live list. Both stay
                // correct because notifyDataSetChanged rebinds every row after a change.
                val attachmentModel = AttachmentModel(url = imageUrlOrRelativePath, isDeletable = isDeletable) {
                    onAttachmentClick(attachments, position)
                }

                holder.binding.setItem(attachmentModel)
            }
            is HomeAttachmentViewHolder -> {
                val attachmentModel = AttachmentModel(url = imageUrlOrRelativePath, isDeletable = isDeletable) {
                    onAttachmentClick(attachments, position)
                }

                holder.binding.setViewModel(attachmentModel)
            }
        }
    }
}
