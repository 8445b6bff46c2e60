/*
 * Wraps a RecyclerView row around a data-binding object. The companion's from inflates any binding
 * layout as a detached child of parent, leaving RecyclerView to attach it.
 */
package com.taltarix.cashbook.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(val viewBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        fun from(parent: ViewGroup, resourceId: Int): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The attachToRoot argument is false because RecyclerView adds the row itself;
            // attaching it here would give the view a parent twice.
            val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                resourceId,
                parent,
                false
            )
            return BaseViewHolder(viewBinding)
        }
    }
}
