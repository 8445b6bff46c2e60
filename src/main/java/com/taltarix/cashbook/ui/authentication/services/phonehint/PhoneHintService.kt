/*
 * Contract for launching a phone-number hint picker from a fragment, plus the request code for its
 * result.
 */
package com.taltarix.cashbook.ui.authentication.services.phonehint

import androidx.fragment.app.Fragment

interface PhoneHintService {
    companion object {
        const val RESOLVE_HINT = 2324
    }

    fun getPhoneHint(fragment: Fragment)
}
