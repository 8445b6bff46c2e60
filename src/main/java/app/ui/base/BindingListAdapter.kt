/*
 * ListAdapter base that treats the view type as a layout resource. onCreateViewHolder inflates
 * that layout as a data binding and wraps it in a BindingViewHolder. onBindViewHolder casts this
 * adapter to ReportsAdapter and each item to TransactionDailyEntity. It then builds a
 * DailyEntityViewState from the item, the reports view model's numberUtils and its
 * useDefaultLocale flag.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReportsBinding3
import app.report.filter.ReportsAdapter
import com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity

abstract class BindingListAdapter<T : EventTag, R, out S : BaseViewModel>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        @LayoutRes viewType: Int
    ): RecyclerView.ViewHolder {
       
        // viewType is passed straight to the inflater as the layout id.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
     
        val binding = (holder as BindingViewHolder).binding
         val item = getItem(position)
        val context =  binding.root.context
 
        val adapter = this as ReportsAdapter
        val recievedData = item as TransactionDailyEntity
        val data = ReportsAdapter.DailyEntityViewState(recievedData, adapter.reportsViewModel.numberUtils, adapter.reportsViewModel.useDefaultLocale)
        // Only ReportsBinding3 layouts receive the report model and view model; other bindings
        // just execute pending bindings.
        if (binding is ReportsBinding3) {
            binding.setReportModel(data)
            binding.setReportsViewModel(adapter.reportsViewModel)
        }
     
        // Applies the new values immediately, so a recycled row does not briefly show the previous
        // item.
        binding.executePendingBindings()
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
