/*
 * Generic diffing RecyclerView adapter: each bound row gets a per-item view model built from the
 * item and context, plus an optional screen view model, passed to the subclass's bind.
 */
package com.taltarix.cashbook.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, R, S : BaseViewModel>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BaseViewHolder>(diffCallback) {

    abstract fun bind(viewDataBinding: ViewDataBinding, itemViewModel: R?, screenViewModel: S?)

    abstract fun getViewModel(item: T?, context: Context): R?

    abstract fun getScreenViewModelIfPresent(): S?

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewDataBinding = holder.viewBinding
        val item = getItem(position)
        val context = viewDataBinding.root.context
        // getViewModel runs on every bind, including when recycled holders are rebound.
        bind(viewDataBinding, getViewModel(item, context), getScreenViewModelIfPresent())
        // Applies binding changes immediately rather than on the next frame.
        viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder.from(parent, viewType)

    /**
     * setItems only submits when the adapter is a ListAdapter; with no adapter it does nothing.
     */
    companion object {
        @JvmStatic
        fun RecyclerView.setItems(items: List<Any>?) {
            (adapter as? ListAdapter<Any, *>)?.submitList(items)
        }
    }
}
