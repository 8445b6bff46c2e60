/*
 * Holds one list row for a book: bind hands the book and the shared actions object to the
 * data-binding layout and wires the options button to a popup menu. The popup's edit and delete
 * entries close it before calling the matching action with the bound book id, and onPopupShow is
 * reported once the popup is shown. Holders are made through from, which inflates the given layout
 * with data binding and expects it to produce an ItemBookBinding.
 */
package com.taltarix.cashbook.ui.book.change

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.book.models.BookChooseDTO
import com.taltarix.cashbook.ui.base.BaseViewHolder
import databinding.ItemBookBinding

class ChangeBookItemViewHolder(private val itemBookBinding: ItemBookBinding) :
    BaseViewHolder(itemBookBinding) {

    private fun openMenu(anchor: View, bookId: String, actions: ChangeBookItemActions) {
        val context = itemView.context
        val popupView =
            LayoutInflater.from(context).inflate(R.layout.view_choose_book_menu, null)
        // The final true makes the popup focusable, so it takes focus while open.
        PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            contentView.findViewById<View>(R.id.tvEdit).setOnClickListener { dismiss(); actions.onEditClick(bookId) }
            contentView.findViewById<View>(R.id.tvDelete).setOnClickListener { dismiss(); actions.onDeleteClick(bookId) }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Both offsets are negative, which moves the menu left by the popup margin and up by
            // space_10 from the anchor's lower-left corner.
            showAsDropDown(
                anchor,
                -context.resources.getDimension(R.dimen.book_navigation_popup_margin).toInt(),
                -context.resources.getDimension(R.dimen.space_10).toInt()
            )
            actions.onPopupShow()
        }
    }

    fun bind(book: BookChooseDTO, changeBookItemActions: ChangeBookItemActions) {
        itemBookBinding.setBook(book)
        itemBookBinding.setChangeBookItemActions(changeBookItemActions)
        // The listener is set again on every bind, so a recycled row opens the menu for the book
        // it now shows.
        itemBookBinding.ibOptions.setOnClickListener {
            openMenu(itemBookBinding.ibOptions, book.bookId, changeBookItemActions)
        }
        // Forces the bindings to apply now, so a recycled row doesn't show the previous book's
        // data for a frame.
        itemBookBinding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup, resourceId: Int): ChangeBookItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, resourceId, parent, false)
            // The cast throws if resourceId names a layout whose binding is not ItemBookBinding.
            return ChangeBookItemViewHolder(binding as ItemBookBinding)
        }
    }
}
