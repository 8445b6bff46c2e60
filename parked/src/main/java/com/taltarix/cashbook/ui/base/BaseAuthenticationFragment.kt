package com.taltarix.cashbook.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taltarix.cashbook.ui.main.MainActivity

/**
 * BaseAuthenticationFragment - It checks whether the user is logged-in or not.
 * If not then it will start the MainActivity and finish the current activity.
 */
abstract class BaseAuthenticationFragment(layoutResId : Int) : BaseFragment(layoutResId) {

    abstract val viewModel: BaseAuthenticationViewModel

    /**
     * A logged-out user is sent to MainActivity and the host activity is finished. The view is
     * still inflated, so the fragment lifecycle finishes normally.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!viewModel.isUserLoggedIn()) {
            activity?.let {
                it.finish()
                it.startActivity(Intent(it, MainActivity::class.java))
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked again so initAuthenticatedView never runs for a logged-out user while the
        // activity is finishing.
        if (viewModel.isUserLoggedIn()) {
            initAuthenticatedView()
        }
    }

    /**
     * This method will get called only the user is logged-in.
     */
    open fun initAuthenticatedView() {

    }
}
