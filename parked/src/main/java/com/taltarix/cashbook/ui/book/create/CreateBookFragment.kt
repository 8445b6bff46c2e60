package com.taltarix.cashbook.ui.book.create

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.databinding.CreateBookBinding
import app.ui.base.BaseViewModel
import app.book.create.CreateBookFragmentBase
import com.taltarix.cashbook.R

class CreateBookFragment : CreateBookFragmentBase(R.layout.fragment_book_create) {

    private val viewModel: CreateBookViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = viewModel

    override fun bindViewModel(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as CreateBookBinding).viewModel = viewModel
    }
}
