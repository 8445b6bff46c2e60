// Stand-in for Paging 3's PagingDataAdapter (paging-runtime 3.x is not served here; paging-common is).
// submitData collects the PagingData through paging-common's PagingDataPresenter, which keeps the
// loaded items as a list and loads more pages as rows are read; getItem returns from it and the whole
// list is redrawn after each page update.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("UNUSED_PARAMETER") diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
    }

    init {
        presenter.addOnPagesUpdatedListener { notifyDataSetChanged() }
    }

    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    /** Loads the list again from a new paging source. */
    fun refresh() = presenter.refresh()

    protected fun getItem(position: Int): T? = presenter[position]

    override fun getItemCount(): Int = presenter.size
}
