/*
 * Shows one walkthrough page and binds its layout to a WalkThroughViewModel. It observes no values
 * and gets its page position from newInstance.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.base.BaseFragment
import databinding.FragmentWalkThroughBinding

class WalkThroughFragment : BaseFragment(R.layout.fragment_walk_through) {

  companion object {
    /**
     * The page position is put in the arguments bundle under the key index, which outlives
     * fragment recreation.
     */
    fun newInstance(index: Int): WalkThroughFragment {
      val fragment = WalkThroughFragment()
      val args = Bundle()
      args.putInt("index", index)
      fragment.arguments = args
      return fragment
    }
  }

  override val viewModel: WalkThroughViewModel by viewModels()

  override fun startObservingValues() {
  }

  override fun setViewModel(viewDataBinding: ViewDataBinding) {
    (viewDataBinding as FragmentWalkThroughBinding).apply {
      vm = viewModel
    }
  }
}
