/*
 * Host callbacks through which BaseFragment shows plain and action snackbars.
 */
package com.taltarix.cashbook.ui.base

import com.taltarix.cashbook.ui.main.ToastAction

interface BaseFragmentListener {
    fun showSnackbar(message: String)
    fun showSnackbar(messageResource: Int, actionResource: Int, action: ToastAction)
}
