/*
 * Dialog that lists the books and reacts to the picker's events. rvBooks is set in bindLayout and
 * read in onViewCreated, so bindLayout has to run first or the lateinit access throws. Paged books
 * are collected in lifecycleScope and handed to the adapter. View-model events either dismiss the
 * dialog or navigate to book creation.
 */
package app.book.change

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventObserver
import com.taltarix.cashbook.R
import app.databinding.ChangeBookBinding
import com.taltarix.cashbook.ui.book.change.ChangeBookViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChangeBookFragment : InjectableDialog(R.layout.fragment_book_change) {


    private val viewModel: ChangeBookViewModel by viewModels()

    private lateinit var rvBooks: RecyclerView

    private lateinit var adapter: ChangeBookAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ChangeBookAdapter(viewModel)

        rvBooks.adapter = adapter
        rvBooks.layoutManager = LinearLayoutManager(activity)

        lifecycleScope.launch {
            // collectLatest cancels the running submitData when a new PagingData arrives, because
            // submitData suspends while its generation is still live.
            viewModel.pagedBooks.collectLatest {
                adapter.submitData(it)
                adapter.notifyDataSetChanged()
            }

        }
    }

    override fun bindLayout(binding: ViewDataBinding?) {
        with(binding as ChangeBookBinding) {
            setViewModel(this@ChangeBookFragment.viewModel)
            this@ChangeBookFragment.rvBooks = bookList
        }
    }

    override fun initViews() {
        // Observing with viewLifecycleOwner removes the observer together with the dialog's view.
        viewModel.event.observe(viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is ChangeBookEvent.GoBack -> dismiss()
                    is ChangeBookEvent.CreateBook -> navigate(ActionOnlyNavDirections(R.id.action_home_container_fragment_to_CreateBook))
                    else -> {}
                }
            })
    }


}
