package com.taltarix.cashbook.ui.appLock

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.databinding.AppLockBinding
import app.event.EventObserver
import app.navigation.lock.AppLockEvent
import app.ui.base.BaseViewModel
import app.ui.base.LoginRequiredFragment
import com.taltarix.cashbook.R

/**
 * App-lock settings: the switch turns the lock on (a new PIN) or off (the PIN is asked for and
 * removed), and the change button changes the PIN; each opens the PIN screen in that mode.
 */
class AppLockFragment : LoginRequiredFragment(R.layout.fragment_app_lock) {

    override val viewModel: AppLockViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as AppLockBinding).setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // The PIN screen may have set, changed or removed the PIN.
        viewModel.refresh()
    }

    override fun onViewReady() {
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is AppLockEvent.Navigate -> navigateTo(it.destination.directions)
            }
        })
    }
}
