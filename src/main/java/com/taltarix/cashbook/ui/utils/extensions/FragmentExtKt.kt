/*
 * Shows a dialog only while the host activity is not finishing and the fragment is added. Any
 * dialog already shown under the same class-name tag is removed first.
 */
@file:JvmName("FragmentExtKt")

package com.taltarix.cashbook.ui.utils.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun Fragment.showDialogFragment(fragment: DialogFragment) {
    val activity = activity
    if (activity != null && !activity.isFinishing && isAdded) {
        parentFragmentManager.beginTransaction().apply {
            parentFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)?.let { remove(it) }
            // show adds the dialog to this transaction and commits it, so the removal above takes
            // effect with it.
            fragment.show(this, fragment.javaClass.simpleName)
        }
    }
}
