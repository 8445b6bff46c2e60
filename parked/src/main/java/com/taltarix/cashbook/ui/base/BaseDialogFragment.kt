/*
 * Base for plain dialog fragments. It inflates the layout through data binding, falling back to
 * regular inflation when the layout has none. It then hands the possibly null binding to
 * setViewModel, ties the binding to the view lifecycle and calls startObservingValues.
 */
package com.taltarix.cashbook.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Base class that all the regular dialog fragment should extend.
 */
abstract class BaseDialogFragment(private val layoutResId: Int): DialogFragment() {
    abstract fun setViewModel(binding: ViewDataBinding?)
    abstract fun startObservingValues()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding?.root ?: inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: ViewDataBinding? = DataBindingUtil.getBinding(view)
        setViewModel(binding)
        // LiveData bound in the layout then follows the view's lifecycle, not the fragment's, so
        // it stops updating once the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        startObservingValues()
    }
}
