/*
 * Connects the create-book layout to its view model. getViewModel hands the view model to the base
 * class, and onBindingReady casts the binding it receives to CreateBookBinding, so it must be
 * given a binding of that layout.
 */
package com.taltarix.cashbook.ui.book.create

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.databinding.CreateBookBinding
import app.ui.base.BaseViewModel
import app.book.create.CreateBookFragmentBase
import com.taltarix.cashbook.R

class CreateBookFragment : CreateBookFragmentBase(R.layout.fragment_book_create) {

    private val viewModel: CreateBookViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as CreateBookBinding).setViewModel(viewModel)
    }
}
