/*
 * One walkthrough page. The pager adapter creates it with an "index" argument, read lazily and
 * copied into its own fragment-scoped view model's currentPage once the view exists. The layout
 * binding then gets that view model.
 */
package app.walkthrough

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.databinding.WalkThroughBinding
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughViewModel

class WalkThroughFragment : BaseLayoutFragment(R.layout.fragment_walk_through){

    private val viewModel: WalkThroughViewModel by viewModels()

    /**
     * Falls back to 0 when arguments are missing or lack the key.
     */
    private val index: Int by lazy {
        arguments?.getInt("index", 0) ?: 0
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentPage = index
    }

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        // Throws ClassCastException if the layout's binding is not WalkThroughBinding.
        with(viewDataBinding as WalkThroughBinding) {
            walkThroughViewModel = viewModel
        }
    }

    override fun onViewReady() {
    }
}
